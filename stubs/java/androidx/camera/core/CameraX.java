// Stand-in for CameraX's CameraX instance (camera-core): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. d is the executor its initialisation runs on.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class CameraX {
    public final Executor d;

    public CameraX(Executor d) {
        this.d = d;
    }
}
