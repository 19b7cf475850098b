// Stand-in for a Google Play services registration that listeners are added to: it keeps them
// in the order added.
package api;

import java.util.ArrayList;
import java.util.List;

public class ApiRegistration {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }
}
