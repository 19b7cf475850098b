// Stand-in for CameraX's Camera2CameraInfoImpl (CameraX is replaced by stand-ins here, as the
// camera is a device this host lacks): what is known about one camera id.
package app.session;

import android.content.Context;

import app.cameraid.CameraIdHolder;
import app.cameramanager.CameraProvider;

public final class CameraInfoHolder {
    public final Context context;
    public final String cameraId;
    public final CameraProvider cameraProvider;
    public final CameraIdHolder idHolder;

    public CameraInfoHolder(Context context, String cameraId, CameraProvider cameraProvider, CameraIdHolder idHolder) {
        this.context = context;
        this.cameraId = cameraId;
        this.cameraProvider = cameraProvider;
        this.idHolder = idHolder;
    }
}
