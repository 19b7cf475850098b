// Stand-in for Google Maps' PolylineOptions: the values a polyline is drawn with.
package com.google.android.gms.maps.model;

import java.util.List;

public final class PolylineOptions {
    public final List points;
    public final float width;
    public final int color;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final Cap startCap;
    public final Cap endCap;
    public final int jointType;
    public final List pattern;
    public final List spans;

    /**
     * Google Maps' PolylineOptions starts empty with default values and is filled by chained
     * setters; this stub takes every value here and cannot change them afterwards.
     */
    public PolylineOptions(List points, float width, int color, float zIndex, boolean visible, boolean geodesic,
            boolean clickable, Cap startCap, Cap endCap, int jointType, List pattern, List spans) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
        this.spans = spans;
    }
}
