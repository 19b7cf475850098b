// Stand-in for CameraX's Camera2CameraImpl camera-availability callback (camera2; CameraX is
// replaced by stand-ins here, as the camera is a device this host lacks): source is the camera it
// belongs to; started and done mark its check as submitted and as run.
package app.camera;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListLoadCallback {
    public final Object source;
    public final Object started = new AtomicBoolean(false);
    public final Object done = new AtomicBoolean(false);

    public ListLoadCallback(Object source) {
        this.source = source;
    }
}
