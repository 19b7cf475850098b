// Stand-in for Google Play services' zzk (the connection info sent on connect), with the
// obfuscated names the parcel reader fills: X extras, Y available features, Z connection
// timeout, b0 telemetry configuration.
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public final class zzk {
    public Bundle X;
    public Feature[] Y;
    public int Z;
    public ConnectionTelemetryConfiguration b0;
}
