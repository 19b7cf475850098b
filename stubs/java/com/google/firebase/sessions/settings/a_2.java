package com.google.firebase.sessions.settings;

import android.content.Context;

// Stand-in for Firebase sessions' local settings (R8 name; Firebase is absent here): the settings
// read from the app's own metadata.
public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
