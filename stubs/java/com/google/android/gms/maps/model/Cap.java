// Stand-in for Google Maps' Cap (a polyline end cap): its type, bitmap and reference width.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import mapimage.ImageDescriptor;

public class Cap {
    public static final Parcelable.Creator<Cap> CREATOR = new ParcelCreator(0);

    public final int type;
    public final ImageDescriptor bitmap;
    public final Float refWidth;

    public Cap(int type, ImageDescriptor bitmap, Float refWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.refWidth = refWidth;
    }
}
