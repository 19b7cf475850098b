// Stand-in for Google Play services' zzal: a single status code sent by the host.
package com.google.android.gms.common.internal;

public final class zzal {
    public final int code;

    public zzal(int code) {
        this.code = code;
    }
}
