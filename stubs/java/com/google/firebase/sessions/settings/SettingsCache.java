// Stand-in for firebase-sessions' SettingsCache (no Firebase host here): the cache of
// session settings kept in the given data store.
package com.google.firebase.sessions.settings;

import androidx.datastore.core.DataStore;

public final class SettingsCache {
    public final DataStore dataStore;

    public SettingsCache(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
