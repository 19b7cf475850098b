// Stand-in for Google Play services measurement flags (R8 name; no Play services host here): each
// flag gives its default value, as no host overrides it.
package com.google.android.gms.internal.measurement;

public final class g6_2 {
    public static final Flag A = new Flag(Boolean.FALSE);
    public static final Flag z = new Flag(0L);

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
