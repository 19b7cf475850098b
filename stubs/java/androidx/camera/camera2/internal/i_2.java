// Stand-in for CameraX's Camera2CameraImpl (camera2; R8 name): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. It keeps the state fields the code reads; with no
// device nothing opens, so the state stays INITIALIZED and the device stays null.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class i_2 {
    public enum InternalState {
        RELEASED, RELEASING, INITIALIZED, PENDING_OPEN, CLOSING, REOPENING, OPENING, OPENED, CONFIGURED
    }

    // The camera's executor, the current state and the open device (null while closed).
    public final Executor Z;
    public volatile InternalState c0 = InternalState.INITIALIZED;
    public CameraDevice i0;
    // The last camera-device error code, 0 for none.
    public int j0_3;
    // Capture sessions being released, each with what its release is waiting on.
    public final Map<m_2, Object> l0 = new LinkedHashMap<>();
    // Whether the open-configure-and-close check is running or pending.
    public boolean s0;
    public boolean t0;
    // The state callback's reopen scheduler.
    public final Reopener g0 = new Reopener();
    private final String cameraId;

    // StateCallback.ScheduledReopen: b cancels a scheduled reopen (none is ever scheduled here).
    public static final class Reopener {
        public boolean b() {
            return false;
        }
    }

    public i_2(String cameraId, Executor executor) {
        this.cameraId = cameraId;
        this.Z = executor;
    }

    // debugLog
    public void u(String message) {
        Log.d("Camera2CameraImpl", "{" + cameraId + "} " + message);
    }

    // getErrorMessage
    public static String w(int errorCode) {
        switch (errorCode) {
            case 0:
                return "ERROR_NONE";
            case 1:
                return "ERROR_CAMERA_IN_USE";
            case 2:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case 3:
                return "ERROR_CAMERA_DISABLED";
            case 4:
                return "ERROR_CAMERA_DEVICE";
            case 5:
                return "ERROR_CAMERA_SERVICE";
            default:
                return "UNKNOWN ERROR";
        }
    }

    // closeCamera: the open device, if any, is closed and the camera goes back to INITIALIZED.
    public void v() {
        if (i0 != null) {
            i0.close();
            i0 = null;
        }
        c0 = InternalState.INITIALIZED;
    }

    // tryOpenCameraDevice: there is no device to open, so the camera stays where it is.
    public void K(boolean fromScheduledCameraReopen) {
        u("No camera device to open on this host.");
    }
}
