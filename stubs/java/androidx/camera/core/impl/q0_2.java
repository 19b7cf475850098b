// Stand-in for CameraX's ImageInputConfig (camera-core), under the name the code uses: the camera
// is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface q0_2 extends n1_2 {
    c k = new c("camerax.core.imageInput.inputDynamicRange", Object.class);
}
