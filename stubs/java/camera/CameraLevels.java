// Stand-in for CameraX's AeModeUtil (camera-camera2), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins.
package camera;

import android.hardware.camera2.CameraCharacteristics;

import cameracompat.CharacteristicsCompat;

public final class CameraLevels {
    private CameraLevels() {
    }

    // getFirstSupportedAeMode: the preferred AE mode when the camera lists it, else the first of
    // ON_AUTO_FLASH, ON and OFF that it lists.
    public static int resolve(CharacteristicsCompat characteristics, int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null || modes.length == 0) {
            return 0;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        if (contains(modes, 2)) {
            return 2;
        }
        return contains(modes, 1) ? 1 : 0;
    }

    private static boolean contains(int[] modes, int mode) {
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }
}
