package strings;

// Stand-in for the Kotlin string concatenation helper the code calls: joins two strings.
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
