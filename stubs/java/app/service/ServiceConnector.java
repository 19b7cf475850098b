package app.service;

import android.os.Handler;
import android.os.HandlerThread;

// Stand-in for Play Core's service connection manager: the thread its calls run on. No Play
// Store service is here to bind to.
public final class ServiceConnector {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
