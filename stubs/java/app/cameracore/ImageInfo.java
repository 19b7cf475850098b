// Stand-in for CameraX's ImageInfo (camera-core), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins.
package app.cameracore;

import androidx.camera.core.impl.a2_2;

import app.exif.ExifData;

public interface ImageInfo {
    a2_2 getSessionState();

    void setExifData(ExifData exifData);

    long getTimestamp();
}
