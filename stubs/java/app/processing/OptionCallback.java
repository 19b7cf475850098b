// Stand-in for CameraX's Config.OptionMatcher (camera-core), under the name the code uses: the
// camera is a device this host lacks, so CameraX is replaced by stand-ins.
package app.processing;

import androidx.camera.core.impl.c;

public interface OptionCallback {
    // Returns false to stop the search.
    boolean onOptionMatched(c option);
}
