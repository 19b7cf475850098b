package l5;

// Stand-in for Google Play services' location priority check (R8 name): a accepts the four
// priorities a LocationRequest may have.
public final class d_2 {
    private d_2() {
    }

    public static void a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
