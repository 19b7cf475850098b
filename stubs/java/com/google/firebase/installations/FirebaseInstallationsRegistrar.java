// Stand-in for Firebase's FirebaseInstallationsRegistrar (no Firebase host here): a makes the
// installations component, which here is the id of this installation.
package com.google.firebase.installations;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private static String installationId;

    private FirebaseInstallationsRegistrar() {
    }

    public static synchronized Object a(androidx.camera.core.impl.e container) {
        if (installationId == null) {
            // A new id each process and kept only in memory, unlike Firebase, which keeps the
            // installation id across launches.
            installationId = UUID.randomUUID().toString();
        }
        return installationId;
    }
}
