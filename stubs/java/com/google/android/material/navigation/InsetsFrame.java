package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.p_2;

// Stand-in for the state that NavigationView and its ScrimInsetsFrameLayout keep private and their
// insets listener reads: the recorded insets (c0), the scrim drawable (b0) and the menu presenter
// (j0).
public class InsetsFrame extends ScrimInsetsFrameLayout {
    public Rect c0;
    public Drawable b0;
    public p_2 j0;

    public InsetsFrame(Context context) {
        super(context);
    }
}
