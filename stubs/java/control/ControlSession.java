// Stand-in for a CameraX camera-control piece (camera-camera2's pending flash-mode update), under
// the name the code uses: the camera is a device this host lacks, so CameraX is replaced by
// stand-ins.
package control;

import java.util.concurrent.atomic.AtomicReference;

public class ControlSession {
    // A mode waiting to be applied, or null.
    public final AtomicReference<Integer> pendingMode = new AtomicReference<>();
    private int mode;

    public synchronized int currentMode() {
        return mode;
    }

    // Re-sends the session's repeating request; with no camera there is no session to send to.
    public synchronized void applyMode() {
    }
}
