// Stand-in for datatransport's PersistedEvent (the Firebase event transport library is absent
// here): a stored event with its row id.
package app.eventstore;

import com.bumptech.glide.d_2;

import app.transport.TransportContext;

public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final d_2.Event event;

    public PersistedEvent(long id, TransportContext transportContext, d_2.Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
