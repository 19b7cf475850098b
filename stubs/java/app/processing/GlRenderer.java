// Stand-in for CameraX's OpenGlRenderer (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. It keeps the program choice; there
// is no GL context to draw with, so no output surface is registered.
package app.processing;

import android.view.Surface;

import androidx.camera.core.processing.util.GLUtils;

public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public GLUtils.InputFormat inputFormat = GLUtils.InputFormat.UNKNOWN;
    public int textureId = -1;
    // The texture the current program samples.
    int programTexture = -1;

    public void useProgram(int textureId) {
        programTexture = textureId;
    }

    /**
     * Does nothing here; OpenGlRenderer destroys the surface's EGL surface.
     */
    public void unregisterOutputSurface(Surface surface, boolean unsetCurrent) {
    }
}
