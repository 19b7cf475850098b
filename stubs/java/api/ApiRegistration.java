package api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a Google Play services registration that listeners are added to: it keeps them
// in the order added.
public class ApiRegistration {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }
}
