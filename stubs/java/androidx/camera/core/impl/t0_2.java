// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (camera-core; R8 names): the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface t0_2 {
    void i(u0_2 reader);
}
