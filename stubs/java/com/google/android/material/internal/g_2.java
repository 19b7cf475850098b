// Stand-in for the accessibility delegate Material's navigation menu adapter gives each row (R8
// name): it tells accessibility services the row's place in the list (position) and whether it is
// a heading.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class g_2 extends AccessibilityDelegateCompat {
    public final h_2 adapter;
    public final int position;
    public final boolean heading;

    public g_2(h_2 adapter, int position, boolean heading) {
        this.adapter = adapter;
        this.position = position;
        this.heading = heading;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(position, 1, 1, 1, heading, host.isSelected()));
    }
}
