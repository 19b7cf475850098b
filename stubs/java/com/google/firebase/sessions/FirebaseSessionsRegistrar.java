// Stand-in for Firebase's FirebaseSessionsRegistrar (no Firebase host here): a makes the sessions
// component (here the id of the current session), b the session's start time.
package com.google.firebase.sessions;

import java.util.UUID;

public final class FirebaseSessionsRegistrar {
    /**
     * Fixed for the whole process; Firebase starts a new session after the app has been in the
     * background for a while.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");
    private static final Long STARTED_AT = System.currentTimeMillis();

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(androidx.camera.core.impl.e container) {
        return SESSION_ID;
    }

    public static Object b(androidx.camera.core.impl.e container) {
        return STARTED_AT;
    }
}
