// Stand-in for CameraX's ImagePipeline (camera-core), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins. processor draws the captures.
package app.camera;

public class ProcessingPipeline {
    public final Object processor;

    public ProcessingPipeline(Object processor) {
        this.processor = processor;
    }
}
