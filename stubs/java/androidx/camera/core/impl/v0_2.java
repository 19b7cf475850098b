// Stand-in for CameraX's SynchronizedCaptureSession.Opener (camera2; R8 name): the camera is a
// device this host lacks, so CameraX is replaced by stand-ins. a() stops the opener.
package androidx.camera.core.impl;

public interface v0_2 {
    void a();
}
