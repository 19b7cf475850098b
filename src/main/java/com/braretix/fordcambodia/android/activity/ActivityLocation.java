/*
 * Shows a map of stations with a bottom sheet list. onCreate sets up the header, asks for fine
 * location permission, collapses the bottom sheet and sends a first request whose reply goes to
 * LocationResultCallback. Tab clicks go through initTab, which colours the chosen tab and either
 * runs a category search through loadNearbyStations, with a filter picker built from filterData,
 * or runs the Places gas-station search. Every request goes through sendRequest, which shows the
 * loading view and passes the reply to a callback. addMarkers rebuilds the markers list and
 * centres the camera on latitude and longitude, and selectMarker later indexes that list. initMap
 * stores the map and, when locationClient is set, registers locationListener for updates on the
 * current looper.
 */
package com.braretix.fordcambodia.android.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.common.api.internal.ListenerHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch5.ConfirmAction;
import app.adapter.LocationAdapter;
import notification.ActivityBase;
import app.callback.ResponseCallback;
import app.check.Checks;
import app.click.ClickHandler;
import app.click.LocationButtonListener;
import app.click.LocationHolder;
import app.click.LocationPermissionListener;
import app.click.LocationResponseHandler;
import app.click.LocationResultCallback;
import androidx.core.content.ContextCompat;
import app.core.LoginCallback;
import app.delegate.MapDelegate;
import app.delegate.UiSettingsDelegate;
import app.maps.CameraUpdates;
import app.maps.MapCallbackBinder;
import app.maps.MapReadyCallback;
import app.parcel.MapMarker;
import app.click.MessageDialog;
import tasks.TaskSource;
import app.track.TaskDispatcher;
import app.track.ApiManager;
import app.track.TaggedHolder;
import app.track.ListenerKey;
import app.track.ClientRequest;
import app.track.RegisterTask;
import app.track.RegistrationBuilder;
import app.track.ListenerRegistration;
import app.util2.AppConstants;
import app.util2.ApiUtils;

import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.mlkit_vision_common.p9_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;
import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLocation extends ActivityController implements MapReadyCallback {
    /**
     * Set only in initMap; addMarkers and selectMarker both read it, so they depend on initMap
     * having run first.
     */
    public LoginCallback googleMap;
    /**
     * Holds markers in the order addMarkers added them, and every addMarkers call replaces the
     * list. selectMarker's pos indexes this list. Entries without usable coordinates are skipped,
     * so a position here can differ from the same entry's position in the JSON array.
     */
    public ArrayList<MapMarker> markers = new ArrayList<>();
    /**
     * Taken from the bottom_sheet view's layout params in onCreate; selectMarker collapses it
     * after moving the camera.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * categories is indexed by loadNearbyStations (entries 1 and 3) and filterData by initTab
     * (entries 0 and 1). No method here assigns them, so they must be set before a tab is chosen,
     * or that tab's search is not sent.
     */
    public JSONArray categories, filterData;
    public RelativeLayout tabShowLayout, tabGasLayout, tabOscLayout, filterLayout;
    /**
     * The search centre sent by loadNearbyStations and loadGasStations, and the point addMarkers
     * moves the camera to. These starting values stay in use until something assigns the fields.
     */
    public double latitude = 11.556289;
    public double longitude = 104.928170;
    public static final int DEFAULT_INDEX = 0;
    /**
     * locationRequest goes into the registration built by initMap, and locationListener is the
     * listener registered there. initMap requires locationListener to be non-null whenever
     * locationClient is set.
     */
    public LocationRequest locationRequest;
    public LocationHolder locationListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        // Runs after setContentView so the content root exists and the whole inflated hierarchy is
        // covered.
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView txtTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearching = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(new LocationButtonListener(this, 0));
        ivFord.setVisibility(View.GONE);
        ivSearching.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.location));

        tabShowLayout = findViewById(R.id.tabShow);
        tabGasLayout = findViewById(R.id.tabGas);
        tabOscLayout = findViewById(R.id.tabOSC);
        filterLayout = findViewById(R.id.relative_filter);

        // Fine location permission is requested through Dexter and the result is handled in
        // LocationPermissionListener. Any exception from the request is swallowed, so the rest of
        // onCreate still runs.
        try {
            Dexter.withContext(this)
                    .withPermission("android.permission.ACCESS_FINE_LOCATION")
                    .withListener(new LocationPermissionListener(this))
                    .check();
        } catch (Exception e) {
            e.getMessage();
        }

        findViewById(R.id.cardCurrent).setOnClickListener(new LocationButtonListener(this, 1));

        // The bottom sheet must sit directly in a CoordinatorLayout and carry a
        // BottomSheetBehavior. Otherwise onCreate throws IllegalArgumentException and the screen
        // does not open. The sheet starts collapsed.
        LinearLayout bottom_sheet = findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams params = bottom_sheet.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
            CoordinatorLayout.Behavior<?> behavior = layoutParams.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        ImageView ivCollapsed = findViewById(R.id.ivCollapsed);
        findViewById(R.id.cardCollapsed).setOnClickListener(new ClickHandler(this, 2, ivCollapsed));

        // The first request sends the stored language plus the strings[7] key set to strings[138],
        // and its reply goes to LocationResultCallback with code 1. Code 0 is used for the gas
        // search and code 2 for the map callback in addMarkers.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String urlE = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> mapE = new HashMap<>();
        mapE.put(AppConstants.strings[6], language);
        mapE.put(AppConstants.strings[7], AppConstants.strings[138]);
        sendRequest(1, mapE, urlE, new LocationResultCallback(this, 1));
    }

    /**
     * The clicked tab gets tab_select, the other two are reset to white, the filter bar is shown
     * or hidden, and that tab's search starts. tabShow uses category 3, its own pin, zoom 12 and
     * filterData entry 1; tabOSC uses category 1, ic_pin_osc, zoom 7 and entry 0; tabGas hides the
     * filter and runs the Places search. Exceptions are caught. If categories is null, neither the
     * request nor the filter is set up. If only filterData is null, the request goes out but the
     * filter is not wired.
     */
    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    public void initTab(View v) {
        try {
            switch (v.getId()) {
                case R.id.tabShow: {
                    tabShowLayout.setBackground(getResources().getDrawable(R.color.tab_select));
                    tabGasLayout.setBackground(getResources().getDrawable(R.color.white));
                    tabOscLayout.setBackground(getResources().getDrawable(R.color.white));

                    filterLayout.setVisibility(View.VISIBLE);
                    loadNearbyStations(3, R.drawable.ic_pin_ford, 12);
                    showFilterDialog(filterData.getJSONObject(1).getJSONArray(AppConstants.strings[138]));
                    break;
                }
                case R.id.tabGas: {
                    tabShowLayout.setBackground(getResources().getDrawable(R.color.white));
                    tabGasLayout.setBackground(getResources().getDrawable(R.color.tab_select));
                    tabOscLayout.setBackground(getResources().getDrawable(R.color.white));

                    filterLayout.setVisibility(View.GONE);
                    loadGasStations();
                    break;
                }
                case R.id.tabOSC: {
                    tabShowLayout.setBackground(getResources().getDrawable(R.color.white));
                    tabGasLayout.setBackground(getResources().getDrawable(R.color.white));
                    tabOscLayout.setBackground(getResources().getDrawable(R.color.tab_select));

                    filterLayout.setVisibility(View.VISIBLE);
                    loadNearbyStations(1, R.drawable.ic_pin_osc, 7);
                    showFilterDialog(filterData.getJSONObject(0).getJSONArray(AppConstants.strings[138]));
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * Sends the search for one category. It carries the stored language, latitude and longitude as
     * decimal strings (11.556289 becomes "11.556289"), the strings[7] value of category
     * indexCategory, and strings[128] fixed to "0". LocationResponseHandler receives drawableID,
     * zoomValue and indexCategory along with the reply. A missing category entry throws
     * JSONException to the caller, and initTab catches it.
     */
    public final void loadNearbyStations(final int indexCategory, final int drawableID, final float zoomValue) throws JSONException {
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String urlE = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> mapE = new HashMap<>();
        mapE.put(AppConstants.strings[6], language);
        mapE.put(AppConstants.strings[124], latitude + "");
        mapE.put(AppConstants.strings[125], longitude + "");
        mapE.put(AppConstants.strings[127], categories.getJSONObject(indexCategory).getString(AppConstants.strings[7]));
        String sellerLoad = "0";
        mapE.put(AppConstants.strings[128], sellerLoad);
        sendRequest(1, mapE, urlE, new LocationResponseHandler(this, drawableID, zoomValue, indexCategory));
    }

    /**
     * The loading view is shown before ApiUtils sends the request. type is 1 for calls to the
     * strings[0]+strings[1]+strings[5] URL with a parameter map, and 0 for the Places search with
     * a null map. The caller's callback is wrapped in MessageDialog with code 28.
     */
    public final void sendRequest(final int type, HashMap<String, String> mapE, String urlE, final ResponseCallback loadStationCallback) {
        showLoading();
        ApiUtils queryUtil = ApiUtils.INSTANCE;
        queryUtil.sendRequestWithMethod(this, type, urlE, mapE, new MessageDialog(this, 28, loadStationCallback));
    }

    /**
     * Each entry's strings[35] value becomes one label, in array order. ApiUtils.setClickListener
     * attaches the labels to filterLayout with ConfirmAction code 7, which also receives the full
     * filterJson. An empty array gives an empty label list. A JSON error leaves the filter title
     * set but no listener attached.
     */
    public final void showFilterDialog(final JSONArray filterJson) {
        try {
            TextView txtTitle = findViewById(R.id.tv_filter);
            txtTitle.setText(getString(R.string.filter_location));
            String[] arrFilter = new String[filterJson.length()];
            for (int index = 0; index < filterJson.length(); ++index)
                arrFilter[index] = filterJson.getJSONObject(index).getString(AppConstants.strings[35]);

            ApiUtils.setClickListener(this, filterLayout, txtTitle, arrFilter, new ConfirmAction(this, 7, filterJson));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stores the map, makes one UI setting call through the settings delegate, then registers
     * updates only when locationClient is set. A RemoteException from the delegate call is
     * rethrown unchecked as RuntimeRemoteException and is not caught here, so that failure ends
     * initMap before the registration.
     */
    public final void initMap(LoginCallback googleM) {
        googleMap = googleM;
        com.google.android.gms.maps.UiSettings uiSettings = googleMap.getUiSettings();
        try {
            UiSettingsDelegate map = (UiSettingsDelegate) uiSettings.delegate;
            Parcel q = map.O();
            int mapsFlag = com.google.android.gms.internal.maps.i_2.a;
            q.writeInt(1);
            map.Q(q, 1);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        // Register the location listener with the location client on the current looper
        if (locationClient != null) {
            // The listener is bound to the calling thread's looper, so initMap must run on a
            // thread that has one; with none, requireNonNull throws.
            LocationHolder listenerKey = locationListener;
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.myLooper();
                Checks.requireNonNull(looper, "invalid null looper");
            }
            String listenerName = LocationHolder.class.getSimpleName();
            Checks.requireNonNull(listenerKey, "Listener must not be null");
            ListenerHolder listenerHolder = new ListenerHolder(looper, listenerKey, listenerName);
            x3_2 unregisterCall = new x3_2(locationClient, listenerHolder);
            LoginCallback loginCallback = new LoginCallback(unregisterCall, 10, locationRequest);
            RegistrationBuilder remoteCall = new RegistrationBuilder();
            // autoResolve and method key 2436 are copied into the request built below, and the
            // same key is passed to attachTask.
            remoteCall.autoResolve = true;
            remoteCall.registerCall = loginCallback;
            remoteCall.unregisterCall = unregisterCall;
            remoteCall.holder = listenerHolder;
            remoteCall.methodKey = 2436;
            Checks.requireState("Must set unregister function", remoteCall.unregisterCall != null);
            boolean hasHolder;
            if (remoteCall.holder == null)
                hasHolder = false;
            else
                hasHolder = true;
            Checks.requireState("Must set holder", hasHolder);
            ListenerKey holderKey = (ListenerKey) remoteCall.holder.b;
            Checks.requireNonNull(holderKey, "Key must not be null");
            x3_2 request = new x3_2(remoteCall, remoteCall.holder, remoteCall.autoResolve, remoteCall.methodKey);
            TaskDispatcher listenerId = new TaskDispatcher(remoteCall, holderKey);
            Checks.requireNonNull(remoteCall.holder.b, "Listener has already been released.");
            ApiManager locationManager = locationClient.h;
            // The task is attached to the manager under key 2436 before the request is posted, so
            // it is already in place when the handler processes message 8.
            TaskSource task = new TaskSource();
            locationManager.attachTask(task, remoteCall.methodKey, locationClient);
            ListenerRegistration listenerRegistrationImpl = new ListenerRegistration(request, listenerId);
            RegisterTask listenerRegistrationTask = new RegisterTask(listenerRegistrationImpl, task);
            // The counter is only read, not incremented; the queued request carries that current
            // value together with locationClient.
            AtomicInteger atomicInteger = locationManager.requestCounter;
            ClientRequest queuedRequest = new ClientRequest(listenerRegistrationTask, atomicInteger.get(), locationClient);
            Handler handler = locationManager.handler;
            // The registration is queued on the location manager's handler as message 8; the
            // result is delivered through task.
            handler.sendMessage(handler.obtainMessage(8, queuedRequest));
        }
    }

    /**
     * pos must be -1 or a valid index into markers, the list addMarkers rebuilds. The camera moves
     * and the sheet collapses in both cases, and only a non-negative pos opens that marker's info
     * window.
     */
    public final void selectMarker(LatLng latLng, int pos, float zoom) {
        //Move camera to selected location
        googleMap.moveCamera(CameraUpdates.atLocation(latLng, zoom));
        //Collapse bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        //Pop-up window on map
        if (pos > -1)
            markers.get(pos).showInfo();
    }

    public final void loadGasStations() {
        // Ends with "key=" followed by nothing, so the query is sent with an empty key value.
        // The Places host is a setting of the string table.
        String urlE = AppConstants.strings[264] + "maps/api/place/nearbysearch/json?location=" + latitude + "," + longitude + "&radius=5000&type=gas_station&key=";
        // Type 0 with a null parameter map, and LocationResultCallback code 0 takes the reply. The
        // 5000 radius and the gas_station type are fixed in the URL, and latitude and longitude
        // use Java's default double formatting.
        sendRequest(0, null, urlE, new LocationResultCallback(this, 0));
    }

    /**
     * Redraws the map from a station array. It scales the pin drawable to 80 by 80 pixels,
     * rebuilds markers, and binds two callbacks through the map delegate: ActivityBase code 11 and
     * LocationResultCallback code 2. It also centres the camera at zoomValue. The drawable must be
     * a BitmapDrawable. Any exception, including a rethrown RuntimeRemoteException, is caught at
     * the end, so a failure midway keeps whatever markers were already added.
     */
    public final void addMarkers(JSONArray jsonArrMarkers, final int drawableId, final float zoomValue) {
        try {
            Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(drawableId)).getBitmap(), 80, 80, false);

            final LoginCallback mapClick = googleMap;
            // Binder call 14 on the map delegate before the markers are rebuilt
            try {
                MapDelegate map = (MapDelegate) mapClick.delegate;
                map.Q(map.O(), 14);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }

            // A fresh list, so indices from an earlier call no longer apply.
            markers = new ArrayList<>();
            for (int n = 0; n < jsonArrMarkers.length(); ++n) {
                JSONObject marker = jsonArrMarkers.getJSONObject(n);
                String latitude_ = marker.getJSONObject(AppConstants.strings[122]).getString(AppConstants.strings[124]);
                // An entry is skipped when its latitude_ or longitude_ text under strings[122] is
                // null, the text "null", or empty. For example, an entry whose latitude_ is "null"
                // adds no marker and shifts every later marker down one index.
                if (latitude_ != null && !latitude_.equals("null") && !latitude_.isEmpty()) {
                    String longitude_ = marker.getJSONObject(AppConstants.strings[122]).getString(AppConstants.strings[125]);
                    if (longitude_ != null && !longitude_.equals("null") && !longitude_.isEmpty()) {
                        // Non-numeric text makes parseDouble throw. The outer catch takes it, so
                        // the loop stops and later entries get no marker.
                        double lat = Double.parseDouble(marker.getJSONObject(AppConstants.strings[122]).getString(AppConstants.strings[124]));
                        double lng = Double.parseDouble(marker.getJSONObject(AppConstants.strings[122]).getString(AppConstants.strings[125]));
                        LatLng latLng = new LatLng(lat, lng);

                        final LoginCallback mapAdd = googleMap;

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.c0 = 0.5f;
                        markerOptions.d0 = 1.0f;
                        markerOptions.f0 = true;
                        markerOptions.g0 = false;
                        markerOptions.h0 = 0.0f;
                        markerOptions.i0 = 0.5f;
                        markerOptions.j0 = 0.0f;
                        markerOptions.k0 = 1.0f;
                        markerOptions.m0 = 0;
                        markerOptions.X = latLng;
                        markerOptions.Y = marker.getString(AppConstants.strings[35]);
                        // The snippet is the strings[123] value, a space, then the strings[166]
                        // value with the kilometer string appended with no space. With a kilometer
                        // string of "km", a distance of "3.2" gives "3.2km". extractDistance and
                        // stripDistance accept this because their space before the unit is
                        // optional.
                        String strDistAd = marker.getString(AppConstants.strings[166]) + getString(R.string.kilometer);
                        markerOptions.Z = marker.getString(AppConstants.strings[123]) + " " + strDistAd;
                        markerOptions.b0 = p9_2.a(bitmap);

                        MapMarker marker_ = mapAdd.addMarker(markerOptions);

                        markers.add(marker_);

                        // Only the marker added while n is 0 opens its info window, so no window
                        // opens if the first entry was skipped.
                        if (n == 0)
                            marker_.showInfo();
                    }
                }
            }

            final LoginCallback mapMarkerCLick = googleMap;

            ActivityBase cb = new ActivityBase(11, this);

            // Pass the callbacks to the map delegate
            try {
                MapDelegate map = (MapDelegate) mapMarkerCLick.delegate;
                MapCallbackBinder binder = new MapCallbackBinder(cb);
                Parcel q = map.O();
                com.google.android.gms.internal.maps.i_2.c(q, binder);
                map.Q(q, 33);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }

            // The camera centres on the search position, not on any marker.
            LatLng latLngS = new LatLng(latitude, longitude);
            googleMap.moveCamera(CameraUpdates.atLocation(latLngS, zoomValue));

            final LoginCallback mapLevel = googleMap;

            LocationResultCallback cb_ = new LocationResultCallback(this, 2);

            try {
                MapDelegate map = (MapDelegate) mapLevel.delegate;
                MapCallbackBinder binder = new MapCallbackBinder(cb_);
                Parcel q = map.O();
                com.google.android.gms.internal.maps.i_2.c(q, binder);
                map.Q(q, 32);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fills recycleCollapsed with a LocationAdapter over stations, passing hasAgent and
     * selectedStation through. More than five stations gives the list a fixed height: 650 scaled
     * by ApiUtils against the smaller screen dimension, or 0 if that scaling throws. Five or fewer
     * wrap content, so six stations get the fixed height while five wrap.
     */
    public final void setupCollapsedList(JSONArray stations, boolean hasAgent, int selectedStation) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = findViewById(R.id.recycleCollapsed);

        if (stations.length() > 5) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            try {
                params.height = ApiUtils.scaleToScreen(650, ApiUtils.getSmallerScreenDimension(this));
            } catch (Exception e) {
                e.getMessage();
                params.height = 0;
            }
        } else {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(params);
        }

        LocationAdapter adapter = new LocationAdapter(this, stations, hasAgent, selectedStation);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the first number followed by the kilometer string, with a single space before the
     * unit. Returns "N/A" when pickup is null, lacks the unit, or has no number right before it.
     * With "km", "Depot 12.5km" gives "12.5 km" and "12 km away" gives "12 km".
     */
    public static String extractDistance(ActivityLocation activityLocation, final String pickup) {
        if (pickup != null) {
            if (pickup.contains(activityLocation.getString(R.string.kilometer))) {
                Pattern pattern = Pattern.compile("(\\d+\\.?\\d*)\\s?" + activityLocation.getString(R.string.kilometer));
                Matcher matcher = pattern.matcher(pickup);

                if (matcher.find()) {
                    return matcher.group(1) + " " + activityLocation.getString(R.string.kilometer);
                }
            }
        }
        return "N/A";
    }

    /**
     * Removes the text the same pattern finds, then trims. String.replace removes every occurrence
     * of the matched text. Unlike extractDistance, pickup must not be null. With "km", "Depot 12.5
     * km" becomes "Depot", and text with no match is returned unchanged and untrimmed.
     */
    public static String stripDistance(ActivityLocation activityLocation, final String pickup) {
        String text = pickup;
        Pattern pattern = Pattern.compile("(\\d+\\.?\\d*)\\s?" + activityLocation.getString(R.string.kilometer));
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            text = text.replace(matcher.group(0), "").trim();
        }
        return text;
    }
}
