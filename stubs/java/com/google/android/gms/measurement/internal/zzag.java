package com.google.android.gms.measurement.internal;

// Stand-in for Google Analytics for Firebase's sGTM status update (measurement): the outcome code
// for a row and the row's creation time.
public final class zzag {
    public final int status;
    public final long rowId;
    public final long creationTimestamp;

    public zzag(int status, long rowId, long creationTimestamp) {
        this.status = status;
        this.rowId = rowId;
        this.creationTimestamp = creationTimestamp;
    }
}
