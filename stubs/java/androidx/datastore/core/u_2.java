// Stand-in for DataStore's internal UnInitialized state (R8 names): nothing has been read yet.
package androidx.datastore.core;

public final class u_2 extends t_2 {
    public static final u_2 b = new u_2();

    private u_2() {
        super(-1);
    }
}
