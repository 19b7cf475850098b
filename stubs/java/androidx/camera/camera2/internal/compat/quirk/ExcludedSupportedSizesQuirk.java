// Stand-in for CameraX's ExcludedSupportedSizesQuirk (camera-camera2): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class ExcludedSupportedSizesQuirk implements Quirk {
    // The devices whose size lists are corrected (those SharedCallback.filterExcludedSizes names).
    public static boolean load() {
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        return ("OnePlus".equalsIgnoreCase(brand) && ("OnePlus6".equalsIgnoreCase(device) || "OnePlus6T".equalsIgnoreCase(device)))
                || ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(device))
                || c() || b()
                || ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(device));
    }

    // Samsung J7 Prime on API 27 and up
    public static boolean c() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && "ON7XELTE".equalsIgnoreCase(Build.DEVICE)
                && Build.VERSION.SDK_INT >= 27;
    }

    // Samsung J7 on API 27 and up
    public static boolean b() {
        return "SAMSUNG".equalsIgnoreCase(Build.BRAND) && "J7XELTE".equalsIgnoreCase(Build.DEVICE)
                && Build.VERSION.SDK_INT >= 27;
    }
}
