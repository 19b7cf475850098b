package com.google.android.gms.common.api;

import android.content.Context;

import app.track.ApiManager;

// Stand-in for Google Play services' GoogleApi: an API client; h is the manager that runs its
// calls.
public class g_2 {
    public final Context context;
    public final ApiManager h;

    public g_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.h = ApiManager.getInstance();
    }
}
