// Stand-in for CameraX's Quirk marker (camera-core): the camera is a device this host lacks, so
// CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface Quirk {
}
