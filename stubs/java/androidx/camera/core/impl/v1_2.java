// Stand-in for CameraX's SessionConfig.ValidatingBuilder (camera-core), under the name the code
// uses: the camera is a device this host lacks, so CameraX is replaced by stand-ins. a adds a
// session config; the added ones are kept in order.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class v1_2 {
    public final List<w1_2> configs = new ArrayList<>();

    public void a(w1_2 config) {
        configs.add(config);
    }
}
