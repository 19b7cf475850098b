package com.google.android.gms.maps;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.location.a_2;
import com.google.android.gms.internal.maps.i_2;

import app.maps.MapReadyCallback;

// Stand-in for Google Maps' SupportMapFragment: the map needs the Play services host to draw, so
// the fragment shows an empty area; its delegate (S0.a) serves the map (a MapServiceBinder) to
// getMapAsync callbacks on the main thread, as the real one does.
public class SupportMapFragment extends Fragment {
    public final MapFragmentDelegateHelper S0 = new MapFragmentDelegateHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        S0.a = new MapFragmentLifecycleDelegate(new a_2(new FragmentService(), FragmentService.DESCRIPTOR));
        // Callbacks that asked for the map before the delegate existed get it now.
        for (MapReadyCallback callback : S0.h) {
            try {
                a_2 binder = ((MapFragmentLifecycleDelegate) S0.a).b;
                Parcel parcel = binder.O();
                i_2.c(parcel, new MapReadyCallbackBinder(callback, 1));
                binder.Q(parcel, 12);
            } catch (RemoteException ex) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(ex);
            }
        }
        S0.h.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    // The fragment's map service (IMapFragmentDelegate): call 12 is getMapAsync.
    static final class FragmentService extends Binder {
        static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";

        private final MapServiceBinder map = new MapServiceBinder();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only getMapAsync is served; lifecycle and other delegate calls fall to Binder's
            // default, which returns false, while the real fragment delegate handles them.
            if (code != 12) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            final IBinder callback = data.readStrongBinder();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Parcel ready = Parcel.obtain();
                    try {
                        ready.writeInterfaceToken(MapReadyCallbackBinder.DESCRIPTOR);
                        ready.writeStrongBinder(map);
                        callback.transact(1, ready, null, 0);
                    } catch (RemoteException ex) {
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(ex);
                    } finally {
                        ready.recycle();
                    }
                }
            });
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
