// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (camera-core), under the name the
// code uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.capture;

public interface TransformationInfoListener {
    void applyInputFormat(TransformationInfo transformationInfo);
}
