package com.google.firebase.iid;

import app.dispatch.AppInstance;
import app.holder.InstanceHolder;
import messaging.TokenResult;
import tasks.TaskSource;

// Stand-in for Firebase Instance ID's FirebaseInstanceId: the device's Play services host is not
// here to register the app, so the token comes from the local token store that
// FirebaseMessaging also uses. Member names are the obfuscated ones the app's inlined code reads.
public final class FirebaseInstanceId {
    // The token store.
    public static InstanceHolder j;
    private static FirebaseInstanceId instance;

    public final AppInstance b;

    private FirebaseInstanceId(AppInstance app) {
        b = app;
    }

    public static synchronized FirebaseInstanceId getInstance(AppInstance app) {
        if (instance == null) {
            if (j == null) {
                j = new InstanceHolder(app.context);
            }
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    // Checks the app is usable before a token request (the real one checks its Firebase options).
    public static void c(AppInstance app) {
        app.ensureActive();
    }

    // Requests the token for the sender: the task completes with the stored token, issued on
    // first use.
    public TaskSource<TokenResult> e(String senderId) {
        TaskSource<TokenResult> task = new TaskSource<>();
        j.ensureToken();
        task.setResult(new TokenResult(j.getToken()));
        return task;
    }
}
