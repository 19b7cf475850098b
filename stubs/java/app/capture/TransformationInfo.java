// Stand-in for CameraX's SurfaceRequest.TransformationInfo (camera-core), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.capture;

public final class TransformationInfo {
    public final boolean hasCameraTransform;

    public TransformationInfo(boolean hasCameraTransform) {
        this.hasCameraTransform = hasCameraTransform;
    }
}
