package androidx.datastore.core;

// Stand-in for DataStore's CorruptionHandler (R8 name): c(exception) returns the data that
// replaces corrupted data.
public interface b_2 {
    Object c(CorruptionException exception);
}
