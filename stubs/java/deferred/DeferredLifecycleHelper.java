package deferred;

import android.os.Bundle;

import java.util.LinkedList;

import d5.b_2;

// Stand-in for Google Play services' DeferredLifecycleHelper (the map fragment's): the delegate
// once created, the actions waiting for it and the saved state.
public class DeferredLifecycleHelper {
    public b_2 delegate;
    public final LinkedList<Object> pendingActions = new LinkedList<>();
    public Bundle savedState;
}
