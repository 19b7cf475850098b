package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the device's Play services
// host is not here to deliver pushes, so whoever starts the service delivers them: an intent with
// action NEW_TOKEN and extra "token" reaches onNewToken, one with action RECEIVE reaches
// onMessageReceived with a RemoteMessage built from the intent's extras (the message's map).
public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public IBinder onBind(Intent intent) {
        // No binder, unlike Firebase's service, which returns one for bound delivery.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_RECEIVE.equals(intent.getAction())) {
                Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
