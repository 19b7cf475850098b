// Stand-in for Google Play services measurement's service host (no Play services host here): its
// logger and its flag configuration.
package camera.capture;

public final class FormSubmitter {
    public final EventLogger logger = new EventLogger();
    public final Config config = new Config();

    // The flag configuration: a flag is on when its value says so.
    public static final class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return flag.value;
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // The session-manager part (TaskDispatcher): settings, clock, event recorder and session
    // helper; the verify methods check a part exists before use. Nothing is sent: Google's
    // servers are absent here, so the recorder keeps the events.
    public final SessionSettings settings = new SessionSettings();
    public final timing.Clock clock = new timing.Clock();
    public final com.google.android.gms.measurement.internal.b_2 eventRecorder =
            new com.google.android.gms.measurement.internal.b_2(this);
    private final SessionHelper sessionHelper = new SessionHelper();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    public static void verifySettings(SessionSettings settings) {
        checkInitialized(settings);
    }

    public static void verifyLogger(EventLogger logger) {
        checkInitialized(logger);
    }

    public static void verifyRecorder(com.google.android.gms.measurement.internal.b_2 recorder) {
        checkInitialized(recorder);
    }

    // The session's engagement tracker; refresh restarts its timing.
    public static final class SessionHelper {
        public long startMillis = System.currentTimeMillis();

        public void refresh() {
            startMillis = System.currentTimeMillis();
        }
    }
}
