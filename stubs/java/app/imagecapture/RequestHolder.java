// Stand-in for CameraX's ProcessingRequest (camera-core; CameraX is replaced by stand-ins here, as
// the camera is a device this host lacks): a capture request as the capture node tracks it.
package app.imagecapture;

public final class RequestHolder {
    public final int id;

    public RequestHolder(int id) {
        this.id = id;
    }
}
