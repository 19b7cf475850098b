package analytics;

// Stand-in for Google Analytics for Firebase's feature flags (measurement, a Play services library
// these machines lack): named flags with their default values.
public final class Flags {
    public static final Flag PER_APP_UPLOAD = new Flag("measurement.upload.per_app", Boolean.FALSE);
    public static final Flag BACKOFF_STATUS_CODES = new Flag("measurement.sgtm.upload.backoff_http_codes", "429,503");

    private Flags() {
    }

    public static final class Flag {
        public final String name;
        private final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        // The value for an app; with no server overrides here, the default.
        public Object get(Object appId) {
            return defaultValue;
        }
    }
}
