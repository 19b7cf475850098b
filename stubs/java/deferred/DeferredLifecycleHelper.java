package deferred;

import android.os.Bundle;

import java.util.LinkedList;

import com.google.android.gms.dynamic.LifecycleDelegate;

// Stand-in for Google Play services' DeferredLifecycleHelper (the map fragment's): the delegate
// once created, the actions waiting for it and the saved state.
public class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;
    public final LinkedList<Object> pendingActions = new LinkedList<>();
    public Bundle savedState;
}
