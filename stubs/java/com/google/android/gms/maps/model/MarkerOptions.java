package com.google.android.gms.maps.model;

import android.view.View;

import mapimage.ImageDescriptor;

// Stand-in for Google Maps' MarkerOptions, with the obfuscated field names the app writes:
// X position, Y title, Z snippet, b0 icon, c0/d0 anchor, e0 draggable, f0 visible, g0 flat,
// h0 rotation, i0/j0 info-window anchor, k0 alpha, l0 z-index, m0 collision behaviour,
// n0 icon view, o0 title-as-accessibility flag, p0 content description, q0 altitude.
public final class MarkerOptions {
    public LatLng X;
    public String Y;
    public String Z;
    public ImageDescriptor b0;
    public float c0 = 0.5f;
    public float d0 = 1.0f;
    public boolean e0;
    public boolean f0 = true;
    public boolean g0;
    public float h0;
    public float i0 = 0.5f;
    public float j0;
    public float k0 = 1.0f;
    public float l0;
    public int m0;
    public View n0;
    public int o0;
    public String p0;
    public float q0;
}
