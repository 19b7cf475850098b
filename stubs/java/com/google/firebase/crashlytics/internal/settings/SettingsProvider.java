package com.google.firebase.crashlytics.internal.settings;

// Stand-in for Firebase Crashlytics' SettingsProvider (the Firebase host is absent here). The
// code passes it along but calls none of its members.
public interface SettingsProvider {
}
