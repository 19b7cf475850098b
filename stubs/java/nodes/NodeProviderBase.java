// Stand-in for androidx core's AccessibilityNodeProviderCompat platform provider (internal to
// androidx core): the platform asks it for nodes and it asks the compat provider.
package nodes;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import accessibility.NodeInfo;
import app.dispatch2.CallbackDispatcher;

/**
 * Text search gives the platform's null; androidx asks the compat provider.
 */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final CallbackDispatcher compat;

    public NodeProviderBase(CallbackDispatcher compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.createFragment(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.createDefaultFragment(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.handleCommand(virtualViewId, action, arguments);
    }
}
