// Stand-in for CameraX's MainThreadAsyncHandler (CameraX is replaced by stand-ins here, as the
// camera is a device this host lacks): one Handler on the main looper.
package app.executor;

import android.os.Handler;
import android.os.Looper;

public final class DefaultHandler {
    private static Handler instance;

    private DefaultHandler() {
    }

    public static synchronized Handler getInstance() {
        if (instance == null) {
            // A plain Handler, not the asynchronous one CameraX's MainThreadAsyncHandler creates.
            instance = new Handler(Looper.getMainLooper());
        }
        return instance;
    }
}
