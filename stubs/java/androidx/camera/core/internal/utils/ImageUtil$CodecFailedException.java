// Stand-in for CameraX's ImageUtil.CodecFailedException (camera-core), under the name the code
// imports: encoding an image failed. The camera is a device this host lacks.
package androidx.camera.core.internal.utils;

public class ImageUtil$CodecFailedException extends Exception {
    public ImageUtil$CodecFailedException(String message) {
        super(message);
    }
}
