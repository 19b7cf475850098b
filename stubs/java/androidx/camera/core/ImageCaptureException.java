// Stand-in for CameraX's ImageCaptureException (camera-core): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        // The error code is dropped here, while CameraX keeps it for getImageCaptureError().
        super(message, cause);
    }
}
