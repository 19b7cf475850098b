// Stand-in for CameraX's GLUtils (camera-core): the camera is a device this host lacks, so CameraX
// is replaced by stand-ins. Only its input-format enum is named by the code.
package androidx.camera.core.processing.util;

public final class GLUtils {
    private GLUtils() {
    }

    public enum InputFormat {
        UNKNOWN,
        DEFAULT,
        YUV
    }
}
