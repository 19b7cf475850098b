// Stand-in for Google Analytics for Firebase's app-metadata parcel sent with each service request
// (the Play services host is absent here).
package com.google.android.gms.measurement.internal;

public final class zzr {
    public final String packageName;

    public zzr(String packageName) {
        this.packageName = packageName;
    }
}
