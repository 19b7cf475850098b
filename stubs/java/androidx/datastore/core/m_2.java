// Stand-in for DataStore's internal Final state (R8 names): the store is closed; no later state
// replaces it.
package androidx.datastore.core;

public final class m_2 extends t_2 {
    public final Throwable finalException;

    public m_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
