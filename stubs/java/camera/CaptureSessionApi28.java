// Stand-in for CameraX's CameraCaptureSessionCompatApi28Impl (camera-camera2), under the name the
// code uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package camera;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionApi28 {
    public final CameraCaptureSession session;

    // The second argument is the compat parameter object, unused from API 28 on.
    public CaptureSessionApi28(CameraCaptureSession session, Object unused) {
        this.session = session;
    }
}
