// Stand-in for CameraX's ImageCapture use case (camera-core), under the name the code uses: the
// camera is a device this host lacks. A capture takes the scene in front of the camera (an image
// file a test may set, as an emulator has its virtual scene) or else a blank sheet, writes it as a
// real JPEG to the file the options name and reports it saved, so the flow after the capture runs.
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class o1_2 {
    // ImageCaptureException codes, as CameraX numbers them.
    static final int ERROR_FILE_IO = 1;
    static final int ERROR_CAMERA_CLOSED = 3;

    // The capture pipeline holder (a CameraX internal); nothing fills it without a camera.
    public Object Z;
    // The image file of the scene in front of the camera; null: a blank sheet on a desk.
    public static volatile File scene;
    // Set while the provider has this use case bound to a lifecycle.
    public volatile boolean bound;

    // Where a capture goes (CameraX's OutputFileOptions).
    public interface OutputFileOptions {
        File getFile();
    }

    // Told on the caller's executor once the capture is written or has failed.
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
    }

    public o1_2() {
    }

    // takePicture: the frame is drawn and written on the executor the caller gives.
    public void execute(final OutputFileOptions options, Executor executor, final OnImageSavedCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!bound) {
                    // An unbound capture fails with ERROR_CAMERA_CLOSED here; CameraX reports
                    // ERROR_INVALID_CAMERA.
                    callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null));
                    return;
                }
                File file = options.getFile();
                Bitmap frame = drawFrame();
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write temp file", e));
                    return;
                } finally {
                    frame.recycle();
                }
                // These results carry no saved Uri, unlike CameraX's getSavedUri().
                callback.onImageSaved(new OutputFileResults());
            }
        });
    }

    // The frame a camera would deliver: the scene, else a light sheet on a dark desk.
    public static Bitmap drawFrame() {
        if (scene != null) {
            return BitmapFactory.decodeFile(scene.getPath());
        }
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(320, 80, 960, 880, paint);
        return bitmap;
    }
}
