// Stand-in for Google Play services' client telemetry service proxy: calls go to the binder of
// the telemetry service.
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.location.a_2;

public final class TelemetryServiceProxy extends a_2 {
    public TelemetryServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
