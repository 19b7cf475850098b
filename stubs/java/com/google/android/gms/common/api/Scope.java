// Stand-in for Google Play services' Scope (an OAuth scope): its URI, field 2 of the parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_document_scanner.v_2;

/**
 * Keeps field 2 of a parcel as the URI; unlike the library's Scope, it is not Parcelable and has
 * no writeToParcel.
 */
public final class Scope {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = v_2.w(parcel);
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    uri = v_2.f(parcel, header);
                } else {
                    v_2.v(parcel, header);
                }
            }
            v_2.j(parcel, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
