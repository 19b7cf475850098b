package androidx.datastore.core;

// Stand-in for DataStore's CorruptionHandler: c(exception) returns the data that
// replaces corrupted data.
public interface CorruptionHandler {
    Object c(CorruptionException exception);
}
