package crash;

// Stand-in for Firebase Crashlytics' log-writing task (the Firebase host is absent here): kind 0
// writes one message, stamped with its time since the core started, to the core's log.
public class LogTask implements Runnable {
    public final BreadcrumbLogger.Core core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public LogTask(BreadcrumbLogger.Core core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.log.add(elapsed + " " + message);
    }
}
