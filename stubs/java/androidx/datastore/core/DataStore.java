// Stand-in for DataStore's DataStore interface (DataStore is not among the served libraries): the
// store a settings cache reads; the code calls none of its members.
package androidx.datastore.core;

public interface DataStore {
}
