// Stand-in for CameraX's TakePictureRequest state (camera-core; CameraX is replaced by stand-ins
// here, as the camera is a device this host lacks): set once the request has finished.
package app.imagecapture;

public final class CaptureRequestState {
    public boolean completed;
}
