// Stand-in for Google Maps' LatLngBounds: the south-west and north-east corners.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new ParcelCreator(5);

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unchecked here; real LatLngBounds rejects a northeast south of southwest.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
