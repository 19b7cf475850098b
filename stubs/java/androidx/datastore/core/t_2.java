// Stand-in for DataStore's internal State (R8 names; DataStore is not among the served
// libraries): a is the version of the data the state was read at.
package androidx.datastore.core;

public abstract class t_2 {
    public final int a;

    protected t_2(int version) {
        a = version;
    }
}
