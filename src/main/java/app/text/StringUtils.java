package app.text;

// Joins the given parts into one string (null parts are written as "null", as string
// concatenation does).
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * No parts gives "". Arrays are appended through their toString, not element by element.
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
