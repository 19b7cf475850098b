package app.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.common.api.GoogleApi;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskSource;

// Stand-in for Google Play services' GoogleApiManager: the thread API calls are queued on
// (handler), the request counter, and the tasks attached to calls. The calls themselves go to
// the Play services host, which is not here, so queued calls stay pending.
public final class ApiManager {
    private static ApiManager instance;

    public final AtomicInteger requestCounter = new AtomicInteger(1);
    public final Handler handler;

    private ApiManager() {
        HandlerThread thread = new HandlerThread("GoogleApiHandler", 9);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // No Play services connection exists to run the queued call on.
            }
        };
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    // Ties a call's task to its method key and client (the real one adds call telemetry).
    public void attachTask(TaskSource task, int methodKey, GoogleApi client) {
    }
}
