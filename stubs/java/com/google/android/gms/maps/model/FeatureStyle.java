// Stand-in for Google Maps' FeatureStyle: fill and stroke colours, stroke width, point radius.
package com.google.android.gms.maps.model;

public final class FeatureStyle {
    public final Integer fillColor;
    public final Integer strokeColor;
    public final Float strokeWidth;
    public final Float pointRadius;

    public FeatureStyle(Integer fillColor, Integer strokeColor, Float strokeWidth, Float pointRadius) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.pointRadius = pointRadius;
    }
}
