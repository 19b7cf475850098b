// Stand-in for Google Maps' PatternItem (dash, dot or gap of a stroke): its type and length.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new ParcelCreator(9);

    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
