// Stand-in for CameraX's IncorrectJpegMetadataQuirk (camera-core): the camera is a device this host lacks, so CameraX is
// replaced by stand-ins.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public class IncorrectJpegMetadataQuirk implements Quirk {
}
