// Stand-in for CameraX's LargeJpegImageQuirk (camera-core): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk implements Quirk {
    // Samsung models whose JPEGs carry a large run of padding after the image.
    public static final Set<String> a = new HashSet<>(Arrays.asList(
            "SM-A520F", "SM-A520L", "SM-A520K", "SM-A520S", "SM-A520W", "SM-A5200"));
    static final Set<String> VIVO_MODELS = new HashSet<>(Arrays.asList("V2029", "V2036"));

    public static boolean load() {
        return ("Samsung".equalsIgnoreCase(Build.BRAND) && a.contains(Build.MODEL.toUpperCase(Locale.US))) || b();
    }

    // The vivo models with the same fault.
    public static boolean b() {
        return "vivo".equalsIgnoreCase(Build.BRAND) && VIVO_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
