// Stand-in for Google Play services' IObjectWrapper: an object passed across as a binder. Here
// both sides share the process, so the binder simply holds the object (or the binder it came as).
package wrapper;

import android.os.Binder;

public final class WrappedObject extends Binder {
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
