package analytics;

// Stand-in for Google Analytics for Firebase's logger (measurement, a Play services library these
// machines lack): each level writes its message and arguments to the Android log.
public final class AnalyticsLogger {
    public final Channel verbose = new Channel(android.util.Log.VERBOSE);
    public final Channel warning = new Channel(android.util.Log.WARN);
    public final Channel error = new Channel(android.util.Log.ERROR);
    public final Channel debug = new Channel(android.util.Log.DEBUG);
    public final Channel info = new Channel(android.util.Log.INFO);
    public final Channel serviceWarning = new Channel(android.util.Log.WARN);
    public final Channel internalWarning = new Channel(android.util.Log.WARN);
    public final Channel serviceError = new Channel(android.util.Log.ERROR);
    public final Channel internalError = new Channel(android.util.Log.ERROR);

    public static final class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void log(Object... parts) {
            StringBuilder sb = new StringBuilder();
            for (Object part : parts) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(part);
            }
            android.util.Log.println(level, "FA", sb.toString());
        }
    }
}
