package com.google.firebase.messaging;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.dispatch.AppInstance;
import app.holder.InstanceHolder;
import app.messaging.AutoInitState;
import app.messaging.TopicStore;
import app.messaging.TopicSubscriber;
import tasks.TaskSource;

// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the device's Play services host is
// not here, so the token is issued by the local store and topic operations are applied locally.
// Member names are the obfuscated ones the app's inlined code reads.
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    // The token store (shared with FirebaseInstanceId).
    public static InstanceHolder m;

    public final AppInstance a;
    public final AutoInitState f;
    // Completes with the topics subscriber, as the real one does once it is built.
    public final TaskSource<TopicSubscriber> i = new TaskSource<>();

    private FirebaseMessaging(AppInstance app) {
        a = app;
        f = new AutoInitState(this);
        // The subscriber is ready as soon as this is built; Firebase completes this task later,
        // off the calling thread.
        i.setResult(new TopicSubscriber(new TopicStore()));
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            AppInstance app = AppInstance.getDefault();
            if (m == null) {
                m = new InstanceHolder(app.context);
            }
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    // The obfuscated name of getInstance that the app's inlined auto-init code calls.
    public static FirebaseMessaging c() {
        return getInstance();
    }

    // Starts a token sync: issues a token when none exists and hands it to the app's messaging
    // service, as the real sync does through onNewToken.
    public void j() {
        if (m.ensureToken()) {
            String packageName = a.context.getPackageName();
            ResolveInfo service = a.context.getPackageManager().resolveService(
                    new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(packageName), 0);
            if (service != null) {
                a.context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(packageName, service.serviceInfo.name)
                        .putExtra("token", m.getToken()));
            }
        }
    }
}
