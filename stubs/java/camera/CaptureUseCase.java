// Stand-in for CameraX's Preview use case (camera-core), under the name the code uses: the camera
// is a device this host lacks, so there is no picture to preview; it only takes part in binding.
package camera;

public class CaptureUseCase {
    public CaptureUseCase() {
    }
}
