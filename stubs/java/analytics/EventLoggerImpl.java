// Stand-in for Firebase Crashlytics' analytics event logger (the Firebase host is absent here): it
// keeps the events it is given.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventLoggerImpl {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[]{origin, name, params});
    }
}
