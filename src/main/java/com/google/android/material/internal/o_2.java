package com.google.android.material.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Mode 0 of h_2 casts every holder to this type in onBindViewHolder() and onViewRecycled(), so
 * onCreateViewHolder() must return subclasses of it.
 */
public abstract class o_2 extends RecyclerView.ViewHolder {
    public o_2(View view) {
        super(view);
    }
}
