package common;

// Stand-in for Glide's Util constants (private in the library): the hexadecimal digits it writes
// hashes with.
public final class HexUtil {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }
}
