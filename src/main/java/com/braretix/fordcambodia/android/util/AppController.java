/*
 * Application subclass that runs before any activity. On startup it fills the global
 * AppConstants.strings table by reading an asset, decrypting it and splitting it on ';'. It then
 * creates the shared Volley request queue and keeps a static reference to itself. Every other
 * class indexes into that table, so the table must be filled here first.
 */
package com.braretix.fordcambodia.android.util;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import androidx.multidex.MultiDex;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class AppController extends Application {
    public static RequestQueue requestQueue;
    public static AppController instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // Asset name is assembled from character codes
        StringBuilder builder = new StringBuilder();
        int[] codes = {100, 97, 116, 97};
        for (int i = 0; i < 4; i++) {
            builder.append((char) codes[i]);
        }
        // Entries are positional, so adding or removing a ';'-separated entry shifts every index
        // used elsewhere.
        AppConstants.strings = ApiUtils.decryptString(AppController.this, ApiUtils.readAssetFile(AppController.this, builder.toString())).split(";");

        requestQueue = Volley.newRequestQueue(getApplicationContext());
    }

    public static synchronized AppController getInstance() {return instance;}

    public void addToRequestQueue(Request request) {
        // Uses the static queue, which is null until onCreate has run.
        requestQueue.add(request);
    }
}
