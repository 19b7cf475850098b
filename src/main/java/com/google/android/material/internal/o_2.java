package com.google.android.material.internal;

import android.view.View;

import androidx.recyclerview.widget.e1_2;

/**
 * Mode 0 of h_2 casts every holder to this type in e() and g(), so f() must return subclasses of
 * it.
 */
public abstract class o_2 extends e1_2 {
    public o_2(View view) {
        super(view);
    }
}
