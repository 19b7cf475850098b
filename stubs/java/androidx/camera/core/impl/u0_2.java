// Stand-in for CameraX's ImageReaderProxy (camera-core; R8 name): the camera is a device this host
// lacks, so CameraX is replaced by stand-ins. No member of it is called.
package androidx.camera.core.impl;

public interface u0_2 {
}
