// Stand-in for CameraX's ImageProcessingUtil (camera-core; CameraX is replaced by stand-ins here,
// as the camera is a device this host lacks): c turns a YUV_420_888 image into rotated RGBA_8888
// pixels in the given buffer, or gives null when the image cannot be read.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.nio.ByteBuffer;

import imaging.ImageProxy;
import imaging.RgbImageProxy;
import imaging.SafeImageReader;

public final class ImageProcessingUtil {
    private ImageProcessingUtil() {
    }

    public static RgbImageProxy c(ImageProxy image, SafeImageReader reader, ByteBuffer rgbBuffer, int rotationDegrees) {
        try {
            // This ignores the reader and goes through JPEG, while CameraX converts natively into
            // the reader's image.
            byte[] jpeg = androidx.camera.core.internal.utils.a_2.c(image, new Rect(0, 0, image.b(), image.a()), 100, 0);
            Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (decoded == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            rgbBuffer.rewind();
            rotated.copyPixelsToBuffer(rgbBuffer);
            rgbBuffer.rewind();
            return new RgbImageProxy(rotated.getWidth(), rotated.getHeight(), rgbBuffer);
        } catch (Exception e) {
            return null;
        }
    }
}
