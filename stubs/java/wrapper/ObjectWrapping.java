// Stand-in for Google Play services' ObjectWrapper: turns a binder read from a parcel back into
// the wrapped object.
package wrapper;

import android.os.IBinder;

public final class ObjectWrapping {
    private ObjectWrapping() {
    }

    public static WrappedObject fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return binder instanceof WrappedObject ? (WrappedObject) binder : new WrappedObject(binder);
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped.object;
    }
}
