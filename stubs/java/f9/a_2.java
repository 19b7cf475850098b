package f9;

// Stand-in for ML Kit's TextRecognizerOptions (R8 name): c is DEFAULT_OPTIONS (Latin script).
public final class a_2 {
    public static final a_2 c = new a_2();

    private a_2() {
    }
}
