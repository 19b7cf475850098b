package crash;

import android.util.Log;

import java.util.concurrent.Callable;

import com.google.firebase.crashlytics.internal.common.a_2;

// Stand-in for Firebase Crashlytics' fatal-exception task (the Firebase host is absent here): with
// no report store or backend, the crash is recorded in the Android log.
public class FatalExceptionTask implements Callable<Object> {
    public final a_2 controller;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final com.google.firebase.crashlytics.internal.settings.SettingsProvider settings;

    public FatalExceptionTask(a_2 controller, long timestamp, Throwable error, Thread thread,
            com.google.firebase.crashlytics.internal.settings.SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        Log.e("FirebaseCrashlytics", "Fatal exception on thread " + thread.getName() + " at " + timestamp, error);
        return null;
    }
}
