// Stand-in for CameraX's ImageUtil (camera-core), under the name the code uses. The camera is a
// device this host lacks, so CameraX is replaced by stand-ins; c encodes a YUV_420_888 image's
// crop to JPEG.
package androidx.camera.core.internal.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import imaging.ImageProxy;

public final class a_2 {
    private a_2() {
    }

    // yuvImageToJpegByteArray
    public static byte[] c(ImageProxy image, Rect cropRect, int jpegQuality, int rotationDegrees)
            throws ImageUtil$CodecFailedException {
        // rotationDegrees is ignored here; CameraX writes it as the JPEG's EXIF orientation.
        int width = image.b();
        int height = image.a();
        ImageProxy.Plane[] planes = image.planes();
        ByteBuffer y = planes[0].buffer();
        ByteBuffer u = planes[1].buffer();
        ByteBuffer v = planes[2].buffer();
        y.rewind();
        int ySize = y.remaining();
        // NV21 wants the Y plane, then V and U interleaved (one sample each per 2x2 block).
        int chroma = width * height / 4;
        byte[] nv21 = new byte[ySize + 2 * chroma];
        y.get(nv21, 0, ySize);
        // Chroma is read as packed; CameraX's conversion honours pixel and row strides.
        for (int i = 0; i < chroma && i < u.limit() && i < v.limit(); i++) {
            nv21[ySize + 2 * i] = v.get(i);
            nv21[ySize + 2 * i + 1] = u.get(i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        if (!yuvImage.compressToJpeg(cropRect, jpegQuality, out)) {
            throw new ImageUtil$CodecFailedException("YuvImage failed to encode jpeg.");
        }
        return out.toByteArray();
    }

    // createBitmapFromImageProxy: a JPEG image is decoded; an RGBA one is copied pixel for pixel.
    public static android.graphics.Bitmap a(ImageProxy image) {
        ByteBuffer buffer = image.planes()[0].buffer();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        buffer.rewind();
        android.graphics.Bitmap decoded = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decoded != null) {
            return decoded;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(image.b(), image.a(), android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }
}
