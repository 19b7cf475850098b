// Stand-in for DataStore's internal ReadException state (R8 names): the last read failed.
package androidx.datastore.core;

public final class o_2 extends t_2 {
    public final Throwable readException;

    public o_2(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
