// Stand-in for CameraX's FlashControl (camera2), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins. Its work runs on executor.
package app.camera2;

import java.util.concurrent.Executor;

public class FlashControl {
    public final Executor executor;

    public FlashControl(Executor executor) {
        this.executor = executor;
    }
}
