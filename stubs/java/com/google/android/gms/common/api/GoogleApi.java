package com.google.android.gms.common.api;

import android.content.Context;

import app.track.ApiManager;

// Stand-in for Google Play services' GoogleApi: an API client; h is the manager that runs its
// calls. Settings.DEFAULT_SETTINGS are the settings a client is made with by default.
public class GoogleApi {
    public final Context context;
    public final ApiManager h;

    public GoogleApi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.h = ApiManager.getInstance();
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
