// Stand-in for Google Maps' CircleOptions, with the obfuscated field names the parcel reader
// fills: X centre, Y radius, Z stroke width, b0 stroke colour, c0 fill colour, d0 z-index,
// e0 visible, f0 clickable, g0 stroke pattern.
package com.google.android.gms.maps.model;

import java.util.List;

public final class CircleOptions {
    public LatLng X;
    public double Y;
    /**
     * Java zero defaults; real CircleOptions starts at width 10, black, visible.
     */
    public float Z;
    public int b0;
    public int c0;
    public float d0;
    public boolean e0;
    public boolean f0;
    public List g0;
}
