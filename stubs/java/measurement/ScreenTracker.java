// Stand-in for Google Analytics for Firebase's service client (the Play services host is absent
// here): sender is the bound service, null while disconnected; work runs on executor.
package measurement;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.ScheduledExecutorService;

public class ScreenTracker {
    public ScreenSender sender;
    public Object app;
    public ScheduledExecutorService executor;
    public ComponentName connected;
    public boolean running;

    public void checkMainThread() {
    }

    public void checkNotRunning() {
        if (running) {
            throw new IllegalStateException("Already running");
        }
    }

    public zzr buildRequest(boolean withDefaults) {
        return new zzr(app instanceof AppContext ? ((AppContext) app).androidContext.getPackageName() : null);
    }

    public void runOnExecutor(Runnable task) {
        task.run();
    }

    public void resetScreen() {
    }

    public static void onConnected(ScreenTracker tracker, ComponentName name) {
        tracker.connected = name;
    }

    public void disconnect() {
        sender = null;
        connected = null;
    }
}
