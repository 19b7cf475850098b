package app.core;

import app.dispatch.AppInstance;

// Stand-in for Firebase Instance ID's Metadata.getDefaultSenderId: the sender id comes from the
// app's gcm_defaultSenderId string when it has one, else the "*" scope is used.
public final class SenderIdResolver {
    private SenderIdResolver() {
    }

    public static String resolve(AppInstance app) {
        int id = app.context.getResources().getIdentifier("gcm_defaultSenderId", "string", app.context.getPackageName());
        // Unlike Firebase, there is no fallback to the app id.
        return id != 0 ? app.context.getString(id) : "*";
    }
}
