// Stand-in for CameraX's AeFpsRangeLegacyQuirk (camera-camera2): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirk;

public class AeFpsRangeLegacyQuirk implements Quirk {
    // The corrected target AE FPS range.
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) {
        this.a = range;
    }
}
