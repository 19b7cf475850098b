// Stand-in for RecyclerView's RecyclerViewAccessibilityDelegate as the merged code subclasses it
// (R8 name): d is its node-info hook, called with the node info wrapped as the code expects.
package androidx.recyclerview.widget;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import accessibility.NodeInfo;

public class g1_2 extends RecyclerViewAccessibilityDelegate {
    public g1_2(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void d(View host, NodeInfo nodeInfo) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        d(host, new NodeInfo(info.unwrap()));
    }
}
