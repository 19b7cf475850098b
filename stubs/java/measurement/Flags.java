// Stand-in for Google Analytics for Firebase's feature flags (the Play services host is absent
// here): screen tracking is off, with a retry delay of 5 s.
package measurement;

public final class Flags {
    public static final Flag SCREEN_TRACKING = new Flag(Boolean.FALSE);
    public static final Flag SCREEN_DELAY = new Flag(5000L);

    private Flags() {
    }

    public static final class Flag {
        public final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get(Object override) {
            return override != null ? override : value;
        }
    }
}
