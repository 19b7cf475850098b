package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

// Stand-in for Play Core's AppUpdateInfo (obfuscated member names as the app reads them): a is the
// update availability, b the install status.
public final class AppUpdateInfo {
    public final int a;
    public final int b;

    public AppUpdateInfo(int availability, int installStatus) {
        a = availability;
        b = installStatus;
    }

    // The intent that starts an update flow of the given type; there is none when no update is
    // available.
    public PendingIntent a(AppUpdateOptions options) {
        // Always null here, unlike Play Core for an allowed update.
        return null;
    }
}
