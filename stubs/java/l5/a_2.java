package l5;

// Stand-in for Google Play services' location API constants (R8 name): a is the API's version.
public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
