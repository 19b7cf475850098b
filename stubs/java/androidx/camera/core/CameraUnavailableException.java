// Stand-in for CameraX's CameraUnavailableException (camera-core): the camera is a device this
// host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(int reason, Throwable cause) {
        // The reason is dropped here, while CameraX keeps it for getReason().
        super(cause);
    }
}
