package com.google.android.gms.location;

// Stand-in for Google Play services' location priority check: checkPriority accepts the four
// priorities a LocationRequest may have.
public final class PriorityChecks {
    private PriorityChecks() {
    }

    public static void checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
