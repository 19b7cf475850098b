// Stand-in for CameraX's DeviceQuirks (camera-camera2 and camera-core), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. The list holds
// the workarounds whose device check matches this device, and lookups search it.
package device;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirkHolder {
    public static final Quirks quirks = new Quirks(load());

    private DeviceQuirkHolder() {
    }

    /**
     * Only three workarounds are checked here; CameraX's quirk loaders check many more.
     */
    private static List<Quirk> load() {
        List<Quirk> list = new ArrayList<>();
        if (ExcludedSupportedSizesQuirk.load()) {
            list.add(new ExcludedSupportedSizesQuirk());
        }
        if (ExtraSupportedOutputSizeQuirk.load()) {
            list.add(new ExtraSupportedOutputSizeQuirk());
        }
        if (LargeJpegImageQuirk.load()) {
            list.add(new LargeJpegImageQuirk());
        }
        return list;
    }
}
