// Stand-in for CameraX's TorchFlashRequiredFor3aUpdateQuirk (camera-camera2): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

import cameracompat.CharacteristicsCompat;

public class TorchFlashRequiredFor3aUpdateQuirk implements Quirk {
    // The characteristics of the camera the quirk was loaded for.
    public final CharacteristicsCompat a;

    public TorchFlashRequiredFor3aUpdateQuirk(CharacteristicsCompat characteristics) {
        this.a = characteristics;
    }
}
