// Stand-in for a Google Play services measurement flag group (R8 name; no Play services host
// here): Y hands out the group's flags.
package com.google.android.gms.internal.measurement;

public final class e6_2 {
    public static final Supplier Y = new Supplier();

    private e6_2() {
    }

    public static final class Supplier {
        private final g6_2 flags = new g6_2();

        public g6_2 get() {
            return flags;
        }
    }
}
