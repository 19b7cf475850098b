// Stand-in for CameraX's SessionConfig (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. The code only passes it along.
package androidx.camera.core.impl;

public class w1_2 {
}
