package app.holder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Stand-in for Firebase Cloud Messaging's token Store: the token a Play services host would
// register is issued here instead, once per installation, and kept in the app's preferences.
public final class InstanceHolder {
    private final SharedPreferences preferences;

    public InstanceHolder(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public synchronized String getToken() {
        return preferences.getString("token", null);
    }

    // Issues a token when none is stored yet; returns true when a new one was issued.
    public synchronized boolean ensureToken() {
        if (getToken() != null) {
            return false;
        }
        preferences.edit().putString("token", UUID.randomUUID().toString().replace("-", "")).apply();
        return true;
    }
}
