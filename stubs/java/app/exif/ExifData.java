// Stand-in for CameraX's ExifData.Builder (camera-core), under the name the code uses: the camera
// is a device this host lacks, so CameraX is replaced by stand-ins. Attributes go into per-IFD maps.
package app.exif;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExifData {
    // One tag-to-value map per IFD; the primary IFD comes first.
    public final ArrayList<Map<String, String>> attributes = new ArrayList<>();

    public ExifData() {
        attributes.add(new HashMap<String, String>());
    }

    /**
     * Every tag lands in the first map here; CameraX files each tag in its own IFD.
     */
    public void putAttribute(String tag, String value, ArrayList attributes) {
        ((Map<String, String>) attributes.get(0)).put(tag, value);
    }
}
