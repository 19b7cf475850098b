package androidx.datastore.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Stand-in for DataStore's flow collector wrapper (R8 name; datastore is not on this classpath):
// every value is passed on to the downstream collector.
public final class j_2 implements FlowCollector<Object> {
    private final FlowCollector<Object> downstream;

    public j_2(FlowCollector<Object> downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return downstream.emit(value, continuation);
    }
}
