// Stand-in for CameraX's ImageCapture internals (camera-core), under the name the code uses: the
// camera is a device this host lacks. processingPipeline stays null until a camera is bound.
package app.imagecapture;

import app.camera.ProcessingPipeline;

public class ImageCaptureHost {
    public ProcessingPipeline processingPipeline;
}
