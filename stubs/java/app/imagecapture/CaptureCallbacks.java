// Stand-in for CameraX's TakePictureCallback set (camera-core; CameraX is replaced by stand-ins
// here, as the camera is a device this host lacks): errorListener is told of a failed capture.
package app.imagecapture;

import androidx.core.util.Consumer;

public final class CaptureCallbacks {
    public final Consumer<ImageCaptureFailure> errorListener;

    public CaptureCallbacks(Consumer<ImageCaptureFailure> errorListener) {
        this.errorListener = errorListener;
    }
}
