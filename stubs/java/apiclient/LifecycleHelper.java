// Stand-in for Google Play services' lifecycle helper of a connectionless client (the host is
// absent here): restore, start and stop follow the fragment it lives in.
package apiclient;

import android.os.Bundle;

public class LifecycleHelper {
    public boolean started;
    public boolean running;
    public Bundle state;

    public void restore(Bundle state) {
        this.state = state;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
