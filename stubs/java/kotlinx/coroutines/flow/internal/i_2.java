// Stand-in for kotlinx-coroutines' internal NULL symbol (R8 name; the served library keeps it
// internal): the marker a state flow stores in place of a null value.
package kotlinx.coroutines.flow.internal;

public final class i_2 {
    public static final Object a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
