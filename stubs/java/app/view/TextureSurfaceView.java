// Stand-in for CameraX's TextureViewImplementation (camera-view), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.view;

import app.cameracore.SurfaceRequest;

public class TextureSurfaceView {
    // The request the preview surface answers.
    public SurfaceRequest surfaceRequest;
}
