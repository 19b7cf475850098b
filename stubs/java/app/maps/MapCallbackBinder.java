package app.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Stand-in for Google Maps' map-event callback binders (marker and camera listeners): it carries
// the app's listener to the map, which keeps it.
public final class MapCallbackBinder extends Binder implements IInterface {
    public final Object listener;

    public MapCallbackBinder(Object listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
