// Stand-in for Google Play services' ConnectionTelemetryConfiguration: the telemetry settings of
// one service connection. Kind 29 is the creator's default branch.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Holds one connection's telemetry settings; unlike the library's class, it is not Parcelable and
 * has no writeToParcel.
 */
public final class ConnectionTelemetryConfiguration {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ParcelCreator(29);

    public final RootTelemetryConfiguration root;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int[] methodInvocationMethodKeyAllowlist;
    public final int maxMethodInvocationsLogged;
    public final int[] methodInvocationMethodKeyDisallowlist;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration root, boolean invocationEnabled,
            boolean timingEnabled, int[] allowlist, int maxLogged, int[] disallowlist) {
        this.root = root;
        this.methodInvocationTelemetryEnabled = invocationEnabled;
        this.methodTimingTelemetryEnabled = timingEnabled;
        this.methodInvocationMethodKeyAllowlist = allowlist;
        this.maxMethodInvocationsLogged = maxLogged;
        this.methodInvocationMethodKeyDisallowlist = disallowlist;
    }
}
