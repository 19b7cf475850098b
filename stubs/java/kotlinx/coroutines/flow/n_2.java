// Stand-in for kotlinx-coroutines' internal StateFlowImpl (R8 names; the served library keeps its
// raw state private): the current state (null stored as the NULL marker), read through c0 and
// swapped by b with a compare-and-set.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.flow.internal.i_2;

public final class n_2 {
    public static final AtomicReferenceFieldUpdater<n_2, Object> c0 =
            AtomicReferenceFieldUpdater.newUpdater(n_2.class, Object.class, "state");

    private volatile Object state;

    public n_2(Object initialState) {
        state = initialState == null ? i_2.a : initialState;
    }

    // Sets the state to update only if it still is expected; false when another writer came first.
    public boolean b(Object expected, Object update) {
        // Matches by reference here; StateFlowImpl compares states with equals.
        return c0.compareAndSet(this, expected, update);
    }
}
