// Stand-in for CameraX's ZoomControl.ZoomImpl (camera-camera2), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package camera;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

import cameraconfig.RequestOptionsBuilder;

public interface ZoomSupport {
    float getMinZoom();

    float getMaxZoom();

    void addRequestOption(RequestOptionsBuilder builder);

    void resetZoom();

    Rect getCropSensorRegion();

    void onCaptureResult(TotalCaptureResult result);
}
