package com.google.android.play.core.appupdate;

import android.content.Context;

// Stand-in for Play Core's AppUpdateManagerFactory: create builds the update manager.
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
