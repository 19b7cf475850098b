// Stand-in for Google Analytics for Firebase's trigger-URI parcel (the Play services host is absent
// here): X is the URI.
package com.google.android.gms.measurement.internal;

public final class zzov {
    public final String X;

    public zzov(String X) {
        this.X = X;
    }
}
