// Stand-in for CameraX's FocusMeteringControl (camera2), under the name the code uses: the camera
// is a device this host lacks, so CameraX is replaced by stand-ins. Its work runs on executor.
package app.camera2;

import java.util.concurrent.Executor;

public class FocusMeteringControl {
    public final Executor executor;

    public FocusMeteringControl(Executor executor) {
        this.executor = executor;
    }
}
