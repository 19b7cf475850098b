// Stand-in for Google Analytics for Firebase's worker checks (the Play services host is absent
// here): checkMainThread fails on the main thread, where the remote calls must not run.
package measurement;

import android.os.Looper;

public class SessionLogger {
    public void checkMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
