// Stand-in for Google Play services measurement's service client (no Play services host here):
// the connected service, the actions waiting for it and the executor it ran them on.
package camera.capture;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ServiceClient {
    public final Object host;
    public RemoteService service;
    public ExecutorService executor;
    public final List<Runnable> pendingActions = new ArrayList<>();

    public ServiceClient(Object host) {
        this.host = host;
    }

    public boolean isConnected() {
        return service != null;
    }

    // The client is driven from the main thread.
    public void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Called on wrong thread");
        }
    }

    public void onServiceConnected() {
    }

    public void runPendingActions() {
        List<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
