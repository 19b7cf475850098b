package app.eventbus;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firebase's event Subscriber (used by messaging auto-init for data-collection
// events): it keeps the handlers registered on it.
public final class EventDispatcher {
    private final List<Object> handlers = new ArrayList<>();

    public synchronized void removeHandler(Object handler) {
        handlers.remove(handler);
    }
}
