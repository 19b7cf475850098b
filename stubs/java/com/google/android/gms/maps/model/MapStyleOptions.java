package com.google.android.gms.maps.model;

// Stand-in for Google Maps' MapStyleOptions: the style JSON.
public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
