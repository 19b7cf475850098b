/*
 * Dexter permission listener for the location screen. Denial and the rationale case only show a
 * toast. On grant it sets up, in order, a location request, a holder stored as locationListener
 * and a fused location client, all on the activity. It then asks the map fragment for its map and
 * finally sends a request whose reply goes to LocationResultCallback's default branch, which
 * stores categories and loads nearby stations.
 */
package app.click;

import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityLocation;

import java.util.HashMap;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public final class LocationPermissionListener implements PermissionListener {
    public final ActivityLocation activity;

    public LocationPermissionListener(ActivityLocation activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied(final PermissionDeniedResponse permissionDeniedResponse) {
        Toast.makeText(this.activity, (CharSequence)"You should allow permission location for map view", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPermissionGranted(final PermissionGrantedResponse permissionGrantedResponse) {
        final int n = ActivityLocation.DEFAULT_INDEX;
        final ActivityLocation activity = this.activity;
        // The request is stored on the activity before it is configured, so the values set next
        // reach the object the activity holds.
        final LocationRequest request = activity.locationRequest = new LocationRequest();
        // The value 100 passes a range check before it is written into the request on the next
        // line.
        com.google.android.gms.location.PriorityChecks.checkPriority(100);
        request.X = 100;
        activity.locationRequest.e0 = 10.0f;
        activity.locationListener = new LocationHolder(activity);
        final int locationApi = com.google.android.gms.location.LocationApiConstants.VERSION;
        final com.google.android.gms.common.api.Api.ApiOptions apiOptions = com.google.android.gms.common.api.Api.ApiOptions.NoOptions.NO_OPTIONS;
        final com.google.android.gms.common.api.GoogleApi.Settings apiSettings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS;
        final ActivityLocation host = this.activity;
        final com.google.android.gms.common.api.Api clientApi = com.google.android.gms.location.FusedLocationProviderClient.API;
        host.locationClient = new com.google.android.gms.location.FusedLocationProviderClient(host, host, clientApi, apiOptions, apiSettings);
        // The layout must hold a SupportMapFragment with the map_view id for the steps below to
        // work.
        final SupportMapFragment fragment = (SupportMapFragment)activity.getSupportFragmentManager().findFragmentById(R.id.map_view);
        // Inlined getMapAsync: the map is requested directly from the fragment's delegate
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        final com.google.android.gms.maps.MapFragmentDelegateHelper delegateHolder = fragment.S0;
        final com.google.android.gms.dynamic.LifecycleDelegate delegate = delegateHolder.a;
        // With the fragment's delegate already present, the map callback is registered at once
        // with the activity as receiver. Otherwise the activity is added to a pending list on the
        // delegate holder instead.
        if (delegate != null) {
            final com.google.android.gms.maps.MapFragmentLifecycleDelegate mapDelegate = (com.google.android.gms.maps.MapFragmentLifecycleDelegate)delegate;
            try {
                if (false) {
                    throw (RemoteException)null;
                }
                final com.google.android.gms.internal.location.a_2 binder = mapDelegate.b;
                final com.google.android.gms.maps.MapReadyCallbackBinder callback = new com.google.android.gms.maps.MapReadyCallbackBinder(activity, 1);
                final Parcel parcel = binder.O();
                com.google.android.gms.internal.maps.i_2.c(parcel, callback);
                binder.Q(parcel, 12);
            }
            catch (RemoteException ex) {
                // A remote failure is rethrown unchecked, ending grant handling before the network
                // request below is sent.
                throw new RuntimeRemoteException(ex);
            }
        }
        else {
            delegateHolder.h.add(activity);
        }
        // The value readDecryptedFile returns for one key is sent under that same key, next to a
        // fixed value under a second key.
        final String readDecryptedFile = ApiUtils.readDecryptedFile(activity, AppConstants.strings[6]);
        // The request target is three stored strings joined in this order.
        final String string = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(AppConstants.strings[6], readDecryptedFile);
        hashMap.put(AppConstants.strings[7], AppConstants.strings[126]);
        // Kind 3 falls to LocationResultCallback's default branch, which keeps the reply as
        // categories and then loads nearby stations.
        activity.sendRequest(1, hashMap, string, new LocationResultCallback(activity, 3));
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(final PermissionRequest permissionRequest, final PermissionToken permissionToken) {
        // Only a toast is shown here; the map and location setup runs solely from
        // onPermissionGranted.
        Toast.makeText(this.activity, (CharSequence)"You has been denied permission location, Please allow it before use map", Toast.LENGTH_SHORT).show();
    }
}
