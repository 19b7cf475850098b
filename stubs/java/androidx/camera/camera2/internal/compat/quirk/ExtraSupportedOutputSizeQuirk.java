// Stand-in for CameraX's ExtraSupportedOutputSizeQuirk (camera-camera2): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class ExtraSupportedOutputSizeQuirk implements Quirk {
    // The one device whose extra sizes SharedCallback.filterExcludedSizes adds.
    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
    }
}
