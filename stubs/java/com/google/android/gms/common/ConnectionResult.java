// Stand-in for Google Play services' ConnectionResult: the status code of a connection attempt
// (Y, 0 = success). Only the Play services host sends one in a parcel; reading takes field 2.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_document_scanner.v_2;

public final class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int end = v_2.w(parcel);
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    statusCode = v_2.q(parcel, header);
                } else {
                    v_2.v(parcel, header);
                }
            }
            v_2.j(parcel, end);
            return new ConnectionResult(statusCode);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int Y;

    public ConnectionResult(int statusCode) {
        this.Y = statusCode;
    }

    @Override
    public String toString() {
        // The bare number here; Play services prints the code's name, resolution and message.
        return "ConnectionResult{statusCode=" + Y + "}";
    }
}
