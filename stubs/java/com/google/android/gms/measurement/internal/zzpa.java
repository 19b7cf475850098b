package com.google.android.gms.measurement.internal;

// Stand-in for Google Analytics for Firebase's sGTM upload row (measurement): X its row id, d0 its
// creation time.
public final class zzpa {
    public final long X;
    public final long d0;

    public zzpa(long rowId, long creationTimestamp) {
        this.X = rowId;
        this.d0 = creationTimestamp;
    }
}
