// Stand-in for CameraX's CameraDeviceCompatApi28Impl (camera-camera2), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class DeviceCompatApi28 {
    public final CameraDevice device;
    // The compat parameter object (the handler wrapper below API 28).
    public final Object params;

    public DeviceCompatApi28(CameraDevice device, Object params) {
        this.device = device;
        this.params = params;
    }
}
