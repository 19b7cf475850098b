// Stand-in for DataStore's internal Data state: the value read, its hash when read and
// the version.
package androidx.datastore.core;

public final class Data extends t_2 {
    public final Object value;
    public final int hashCode;

    public Data(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
