// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (camera-core), under the name the
// code uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. a the
// session config, b the use case config, c the stream spec, d the capture types; e attached, f
// active.
package androidx.camera.core.impl;

import java.util.List;

public class c2_2 {
    public final w1_2 a;
    public final e2_2 b;
    public final h_2 c;
    public final List d;
    public boolean e;
    public boolean f;

    public c2_2(w1_2 sessionConfig, e2_2 useCaseConfig, h_2 streamSpec, List captureTypes) {
        a = sessionConfig;
        b = useCaseConfig;
        c = streamSpec;
        d = captureTypes;
    }
}
