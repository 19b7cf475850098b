// Stand-in for CameraX's CameraX instance (camera-core; R8 name): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. d is the executor its initialisation runs on.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class b_2 {
    public final Executor d;

    public b_2(Executor d) {
        this.d = d;
    }
}
