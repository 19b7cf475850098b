/*
 * Fails fast: a null value throws NullPointerException and a false state throws
 * IllegalStateException, each carrying the given message.
 */
package app.check;

// Stand-in for Google Play services' Preconditions.
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void requireState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
