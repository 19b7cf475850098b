// Stand-in for Google Analytics for Firebase's session manager base (a zzgz component), under the
// name the code uses: service is the measurement object (FormSubmitter) it belongs to.
package camera.capture;

import android.os.Looper;

public class SessionComponent {
    public final Object service;
    public boolean initialized = true;

    public SessionComponent(Object service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
