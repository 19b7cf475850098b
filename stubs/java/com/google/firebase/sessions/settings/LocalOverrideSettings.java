package com.google.firebase.sessions.settings;

import android.content.Context;

// Stand-in for Firebase sessions' LocalOverrideSettings (Firebase is absent here): the settings
// read from the app's own metadata.
public final class LocalOverrideSettings {
    public final Context context;

    public LocalOverrideSettings(Context context) {
        this.context = context;
    }
}
