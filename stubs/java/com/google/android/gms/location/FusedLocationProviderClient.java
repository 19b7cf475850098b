package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Google Play services' FusedLocationProviderClient: no Play services host computes
// fixes here; the client keeps the listener registrations made on it with their requests. API is
// the location services API it is made for.
public final class FusedLocationProviderClient extends GoogleApi {
    public static final Api API = new Api("LocationServices.API");

    public final Map<Object, LocationRequest> registrations = Collections.synchronizedMap(new LinkedHashMap<Object, LocationRequest>());

    public FusedLocationProviderClient(Activity activity, Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        // Passes only context; real GoogleApi also takes api, options, settings.
        super(context);
    }

    public void register(Object registration, LocationRequest request) {
        registrations.put(registration, request);
    }
}
