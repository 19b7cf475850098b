// Stand-in for CameraX's Camera2ImplConfig.Builder (camera-camera2), under the name the code uses:
// the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package cameraconfig;

public class RequestOptionsBuilder {
}
