// Stand-in for CameraX's processing Packet (camera-core): an image (a proxy or its JPEG bytes)
// with its format, size, crop, rotation, transform and capture result. The camera is a device
// this host lacks, so CameraX is replaced by stand-ins.
package app.dispatch5;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import imagemeta.ImageExif;

public final class PostviewImage {
    public final Object image;
    public final ImageExif exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final Object captureResult;

    public PostviewImage(Object image, ImageExif exif, int format, Size size, Rect cropRect, int rotationDegrees,
            Matrix transform, Object captureResult) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
