// Stand-in for Google Analytics for Firebase's consent status.
package com.google.android.gms.measurement.internal;

public enum zzju {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
