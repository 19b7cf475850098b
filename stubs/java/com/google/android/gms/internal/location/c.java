package com.google.android.gms.internal.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Google Play services' FusedLocationProviderClient: no Play services host computes
// fixes here; the client keeps the listener registrations made on it with their requests.
public final class c extends g_2 {
    public static final z1.a_2 i = new z1.a_2("LocationServices.API");

    public final Map<Object, LocationRequest> registrations = Collections.synchronizedMap(new LinkedHashMap<Object, LocationRequest>());

    public c(Activity activity, Context context, z1.a_2 api, a_2 options, f_2 settings) {
        super(context);
    }

    public void register(Object registration, LocationRequest request) {
        registrations.put(registration, request);
    }
}
