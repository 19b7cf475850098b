// Stand-in for Firebase's FirebaseCommonRegistrar (the Firebase host is absent here): a makes a
// value safe for a library-version entry.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
