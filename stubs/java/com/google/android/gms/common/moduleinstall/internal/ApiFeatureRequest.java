// Stand-in for Google Play services' ApiFeatureRequest: the API features asked about.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;

import java.util.List;

public final class ApiFeatureRequest {
    public final List<String> features;

    public ApiFeatureRequest(List<String> features) {
        this.features = features;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a bare string list, unlike the real request's field-tagged layout.
        parcel.writeStringList(features);
    }
}
