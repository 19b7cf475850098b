// Stand-in for firebase-sessions' SettingsCache (R8 name; no Firebase host here): the cache of
// session settings kept in the given data store.
package com.google.firebase.sessions.settings;

import androidx.datastore.core.g_2;

public final class f_2 {
    public final g_2 dataStore;

    public f_2(g_2 dataStore) {
        this.dataStore = dataStore;
    }
}
