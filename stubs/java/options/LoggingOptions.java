package options;

// Stand-in for Google Play services' TelemetryLoggingOptions: the API the telemetry is for.
public final class LoggingOptions {
    public final String api;

    public LoggingOptions(String api) {
        this.api = api;
    }
}
