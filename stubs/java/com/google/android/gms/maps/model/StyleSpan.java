// Stand-in for Google Maps' StyleSpan (a styled stretch of a polyline). Its style comes from the
// maps renderer, which is absent here, so reading one skips its fields.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_document_scanner.v_2;

public final class StyleSpan {
    public static final Parcelable.Creator<StyleSpan> CREATOR = new Parcelable.Creator<StyleSpan>() {
        @Override
        public StyleSpan createFromParcel(Parcel parcel) {
            parcel.setDataPosition(v_2.w(parcel));
            return new StyleSpan();
        }

        @Override
        public StyleSpan[] newArray(int size) {
            return new StyleSpan[size];
        }
    };
}
