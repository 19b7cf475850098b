// Stand-in for CameraX's CameraManagerCompat AvailabilityCallbackExecutorWrapper (CameraX is
// replaced by stand-ins here, as the camera is a device this host lacks): the wrapped callback.
package app.cameracompat;

import android.hardware.camera2.CameraManager;

public final class AvailabilityCallbackWrapper {
    public final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackWrapper(CameraManager.AvailabilityCallback callback) {
        this.callback = callback;
    }
}
