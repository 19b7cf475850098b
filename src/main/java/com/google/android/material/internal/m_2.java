/*
 * Adds collection info to the accessibility node of the navigation menu view, as a single column.
 * d() first lets the parent fill the node, then counts rows of view type 0 or 1 in the presenter's
 * adapter. Menu rows and subheaders count; separators and the i_2 row do not.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.g1_2;

import accessibility.NodeInfo;

public final class m_2 extends g1_2 {
    public final p_2 f;

    public m_2(p_2 navigationMenuPresenter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.f = navigationMenuPresenter;
    }

    @Override
    public final void d(View view, NodeInfo nodeInfo) {
        super.d(view, nodeInfo);
        h_2 menuAdapter = this.f.c0;
        int itemCount = 0;
        for (int index = 0; index < ((p_2) menuAdapter.g).c0.d.size(); index++) {
            int itemViewType = ((p_2) menuAdapter.g).c0.getItemViewType(index);
            if (itemViewType == 0 || itemViewType == 1) {
                itemCount++;
            }
        }
        nodeInfo.info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(itemCount, 1, false));
    }
}
