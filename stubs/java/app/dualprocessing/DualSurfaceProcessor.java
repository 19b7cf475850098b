// Stand-in for CameraX's DualSurfaceProcessor (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.dualprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

import app.processing.GlRenderer;
import app.processing.SurfaceOutput;

public class DualSurfaceProcessor {
    // Each output and the surface registered for it.
    public final Map<SurfaceOutput, Object> outputSurfaces = new LinkedHashMap<>();
    public final GlRenderer renderer = new GlRenderer();
}
