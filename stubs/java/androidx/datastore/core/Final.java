// Stand-in for DataStore's internal Final state: the store is closed; no later state
// replaces it.
package androidx.datastore.core;

public final class Final extends t_2 {
    public final Throwable finalException;

    public Final(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
