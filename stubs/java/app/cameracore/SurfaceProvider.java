// Stand-in for CameraX's Preview.SurfaceProvider (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.cameracore;

public interface SurfaceProvider {
    void configureSurface(SurfaceRequest request);
}
