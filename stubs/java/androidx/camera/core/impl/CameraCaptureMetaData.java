// Stand-in for CameraX's CameraCaptureMetaData (camera-core): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. Only its flash-state enum is named by the code.
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    private CameraCaptureMetaData() {
    }

    public enum FlashState {
        UNKNOWN,
        NONE,
        READY,
        FIRED
    }
}
