// Stand-in for Firebase's EventHandler (firebase-components; the Firebase host is absent here).
package app.events;

public interface EventHandler {
    void forwardEvent(EventPayload event);
}
