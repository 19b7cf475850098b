// Stand-in for datatransport's event metadata row (the Firebase event transport library is absent
// here): one name and value of an event.
package app.eventstore;

public final class EventMetadata {
    public final String key;
    public final String value;

    public EventMetadata(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
