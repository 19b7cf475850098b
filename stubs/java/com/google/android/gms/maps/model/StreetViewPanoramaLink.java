// Stand-in for Google Maps' StreetViewPanoramaLink: bearing and id of a linked panorama.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class StreetViewPanoramaLink {
    public static final Parcelable.Creator<StreetViewPanoramaLink> CREATOR = new ParcelCreator(14);

    public final float bearing;
    public final String panoId;

    public StreetViewPanoramaLink(float bearing, String panoId) {
        this.bearing = bearing;
        this.panoId = panoId;
    }
}
