// Stand-in for CameraX's TagBundle (camera-core), under the name the code uses: the camera is a
// device this host lacks, so CameraX is replaced by stand-ins. Tags are looked up by key.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class a2_2 {
    protected final Map<String, Object> tags;

    public a2_2(Map<String, Object> tags) {
        this.tags = new HashMap<>(tags);
    }

    public Object getTag(String key) {
        return tags.get(key);
    }
}
