// Stand-in for CameraX's ImageOutputConfig (camera-core), under the name the code uses: the camera
// is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface s0_2 extends n1_2 {
    c t = new c("camerax.core.imageOutput.resolutionSelector", Object.class);
}
