// Stand-in for androidx core's AccessibilityNodeProviderCompat API 26 provider (internal to androidx
// core): as the base one; the compat provider adds no extra data.
package nodes;

import app.dispatch2.CallbackDispatcher;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(CallbackDispatcher compat) {
        super(compat);
    }
}
