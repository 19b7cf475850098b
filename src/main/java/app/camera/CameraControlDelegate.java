/*
 * Adapts a capture-result object to the ImageInfo interface by forwarding each of the three
 * interface calls to the wrapped captureResult, which is the class's only state.
 */
package app.camera;

import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.o_2;

import app.cameracore.ImageInfo;
import app.exif.ExifData;

public final class CameraControlDelegate
implements ImageInfo {
    public final o_2 captureResult;

    public CameraControlDelegate(o_2 captureResult) {
        this.captureResult = captureResult;
    }
    @Override
    public final a2_2 getSessionState() {
        return this.captureResult.c();
    }

    @Override
    public final void setExifData(ExifData exifData) {
        this.captureResult.d(exifData);
    }

    @Override
    public final long getTimestamp() {
        return this.captureResult.e();
    }
}
