// Stand-in for CameraX's DefaultSurfaceProcessor (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.processing;

import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceProcessor {
    // Each output and the surface registered for it.
    public final Map<SurfaceOutput, Object> outputSurfaces = new LinkedHashMap<>();
    public final GlRenderer renderer = new GlRenderer();
}
