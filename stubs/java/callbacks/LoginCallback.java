package callbacks;

import kotlinx.coroutines.flow.Flow;

// Stand-in for DataStore's data flow (datastore is not on this classpath): the stored values as a
// Flow.
public interface LoginCallback extends Flow<Object> {
}
