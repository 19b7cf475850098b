// Stand-in for Google Maps' GroundOverlayOptions, with the obfuscated field names the parcel
// reader fills: X image, Y position, Z width, b0 height, c0 bounds, d0 bearing, e0 z-index,
// f0 visible, g0 transparency, h0/i0 anchor, j0 clickable.
package com.google.android.gms.maps.model;

import mapimage.ImageDescriptor;

public final class GroundOverlayOptions {
    public ImageDescriptor X;
    public LatLng Y;
    public float Z;
    public float b0;
    public LatLngBounds c0;
    public float d0;
    public float e0;
    /**
     * Starts false; real GroundOverlayOptions defaults visible, with anchor 0.5, 0.5.
     */
    public boolean f0;
    public float g0;
    public float h0;
    public float i0;
    public boolean j0;
}
