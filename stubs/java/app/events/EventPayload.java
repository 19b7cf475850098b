// Stand-in for Firebase's Event (firebase-components; the Firebase host is absent here): a typed
// payload.
package app.events;

public final class EventPayload {
    public final Class<?> type;
    public final Object payload;

    public EventPayload(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
