// Stand-in for CameraX's ReadableConfig (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

public interface n1_2 extends g0_2 {
    // getConfig
    g0_2 q();
}
