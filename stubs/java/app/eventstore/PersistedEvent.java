// Stand-in for datatransport's PersistedEvent (the Firebase event transport library is absent
// here): a stored event with its row id.
package app.eventstore;

import com.google.android.datatransport.runtime.EventInternal;

import app.transport.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
