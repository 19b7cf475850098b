// Stand-in for CameraX's TakePictureManager request handle (camera-core; CameraX is replaced by
// stand-ins here, as the camera is a device this host lacks): first is told when the request is
// done, second holds its callbacks.
package app.imagecapture;

public final class HandleMessage {
    public final RequestDone first;
    public final androidx.camera.core.impl.e second;

    public interface RequestDone {
        void onRequestDone();
    }

    public HandleMessage(RequestDone first, androidx.camera.core.impl.e second) {
        this.first = first;
        this.second = second;
    }
}
