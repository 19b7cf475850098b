package text;

// Stand-in for Google Play services' Preconditions as the code names it: checkNotNull.
public final class StringUtils {
    private StringUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
