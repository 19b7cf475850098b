// Stand-in for CameraX's capture-failure report (camera-core; CameraX is replaced by stand-ins
// here, as the camera is a device this host lacks): which request failed and why.
package app.imagecapture;

import androidx.camera.core.ImageCaptureException;

public final class ImageCaptureFailure {
    public final int requestId;
    public final ImageCaptureException exception;

    public ImageCaptureFailure(int requestId, ImageCaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
