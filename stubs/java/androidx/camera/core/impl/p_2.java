// Stand-in for a CameraX config interface (camera-core's image-capture config), under the name the
// code uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface p_2 extends n1_2 {
    c f = new c("camerax.core.imageCapture.captureBundle", Object.class);
}
