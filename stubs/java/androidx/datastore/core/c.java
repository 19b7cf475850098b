// Stand-in for DataStore's internal Data state (R8 names): the value read, its hash when read and
// the version.
package androidx.datastore.core;

public final class c extends t_2 {
    public final Object value;
    public final int hashCode;

    public c(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
