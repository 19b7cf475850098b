// Stand-in for CameraX's OpenGlRenderer (camera-core), under the name the code uses: the camera is
// a device this host lacks, so CameraX is replaced by stand-ins. It keeps the output surfaces it
// draws to and the program choice; there is no GL context to draw with.
package app.processing;

import android.view.Surface;

import androidx.camera.core.processing.util.GLUtils;

import java.util.HashMap;
import java.util.Map;

public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public GLUtils.InputFormat inputFormat = GLUtils.InputFormat.UNKNOWN;
    public int textureId = -1;
    // The texture the current program samples.
    int programTexture = -1;
    final Map<Surface, Object> outputSurfaces = new HashMap<>();
    Surface currentSurface;

    public void useProgram(int textureId) {
        programTexture = textureId;
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.put(surface, surface);
    }

    public void unregisterOutputSurface(Surface surface, boolean unsetCurrent) {
        if (unsetCurrent && currentSurface == surface) {
            currentSurface = null;
        }
        outputSurfaces.remove(surface);
    }
}
