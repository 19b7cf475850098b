package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

// Stand-in for Google Maps' PatternItem (dash, dot or gap of a stroke): its type and length.
public class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new ParcelCreator(9);

    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
