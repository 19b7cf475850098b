package telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

import options.LoggingOptions;

// Stand-in for Google Play services' TelemetryLoggingClient (a Play services library these
// machines lack): log keeps the batches, and the returned result runs its listener at once.
public class TelemetryClient {
    public static final Object API = "ClientTelemetry.API";
    public final LoggingOptions options;
    public final List<TelemetryData> logged = new ArrayList<>();

    public TelemetryClient(Context context, Object activity, Object api, LoggingOptions options, Object settings) {
        this.options = options;
    }

    /**
     * Batches only accumulate in logged; the Play services client sends them on.
     */
    public synchronized Result log(TelemetryData data) {
        logged.add(data);
        return new Result();
    }

    // A finished log call.
    public static final class Result {
        public Result addListener(Runnable listener) {
            listener.run();
            return this;
        }
    }

    // The telemetry service the log call goes to. The Play services host is absent here, so it is
    // a local binder that takes the call and answers nothing.
    private final TelemetryServiceProxy service = new TelemetryServiceProxy(new android.os.Binder());

    public TelemetryServiceProxy getService() {
        return service;
    }
}
