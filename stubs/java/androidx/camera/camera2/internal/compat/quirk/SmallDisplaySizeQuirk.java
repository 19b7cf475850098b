// Stand-in for CameraX's SmallDisplaySizeQuirk (camera-camera2): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class SmallDisplaySizeQuirk implements Quirk {
}
