// Stand-in for CameraX's CameraCaptureResult (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

import app.exif.ExifData;

public interface o_2 {
    // getTagBundle
    a2_2 c();

    // populateExifData
    void d(ExifData exifData);

    // getTimestamp
    long e();

    // getFlashState
    CameraCaptureMetaData.FlashState l();
}
