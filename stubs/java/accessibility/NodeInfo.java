// Stand-in for androidx core's AccessibilityNodeInfoCompat (under the name the code uses): wraps the
// platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
