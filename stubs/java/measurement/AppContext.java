// Stand-in for Google Analytics for Firebase's runtime (the Play services host is absent here): the
// loggers, the flag config, the app context, the screen tracker and the event coordinator.
package measurement;

import android.content.Context;

import com.google.android.gms.measurement.internal.b_2;

public class AppContext {
    public final Logger logger = new Logger();
    public final SessionLogger sessionLogger = new SessionLogger();
    public final Config config = new Config();
    public final Context androidContext;
    public b_2 eventCoordinator;
    public ScreenTracker screenTracker;

    public AppContext(Context androidContext) {
        this.androidContext = androidContext;
    }

    public static final class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    // A component must exist before use.
    public static void ensure(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInit(Object component) {
        ensure(component);
    }
}
