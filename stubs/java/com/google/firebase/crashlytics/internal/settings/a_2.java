package com.google.firebase.crashlytics.internal.settings;

// Stand-in for Firebase Crashlytics' settings provider (R8 name; the Firebase host is absent
// here). The code passes it along but calls none of its members.
public interface a_2 {
}
