// Stand-in for Google Play services' Feature (an API feature the host offers). Only the Play
// services host, absent here, sends these; reading one skips its fields.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_document_scanner.v_2;

public final class Feature {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            parcel.setDataPosition(v_2.w(parcel));
            return new Feature();
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
}
