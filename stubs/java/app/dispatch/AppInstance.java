package app.dispatch;

import android.content.Context;

// Stand-in for Firebase's FirebaseApp (the default app instance): here it only holds the
// application context, set by FirebaseInitProvider at start-up as the real one is.
public final class AppInstance {
    private static AppInstance defaultInstance;

    public final Context context;
    private boolean deleted;

    private AppInstance(Context context) {
        this.context = context;
    }

    /**
     * Always creates the app; FirebaseApp returns null when no options resources exist.
     */
    public static synchronized AppInstance initializeApp(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new AppInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return defaultInstance;
    }

    public static synchronized AppInstance getDefault() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultInstance;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
