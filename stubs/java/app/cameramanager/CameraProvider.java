// Stand-in for CameraX's CameraManagerCompat (CameraX is replaced by stand-ins here, as the camera
// is a device this host lacks): the system camera service and the Handler its callbacks use.
package app.cameramanager;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

public final class CameraProvider {
    public final CameraManager cameraManager;
    public final Handler handler;

    private CameraProvider(CameraManager cameraManager, Handler handler) {
        this.cameraManager = cameraManager;
        this.handler = handler;
    }

    public static CameraProvider from(Context context, Handler handler) {
        return new CameraProvider((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), handler);
    }
}
