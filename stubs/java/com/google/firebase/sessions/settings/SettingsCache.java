// Stand-in for firebase-sessions' SettingsCache (no Firebase host here): the cache of
// session settings kept in the given data store.
package com.google.firebase.sessions.settings;

import androidx.datastore.core.g_2;

public final class SettingsCache {
    public final g_2 dataStore;

    public SettingsCache(g_2 dataStore) {
        this.dataStore = dataStore;
    }
}
