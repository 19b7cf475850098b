package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;

import java.util.List;

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the device's Play services
// host is not here to deliver pushes, so whoever starts the service delivers them: an intent with
// action NEW_TOKEN and extra "token" reaches onNewToken, one with action RECEIVE reaches
// onMessageReceived with a RemoteMessage built from the intent's extras (the message's map). As the
// SDK does, a notification message ("gcm.n.e" = "1") reaching an app in the background is shown as
// a system notification instead, whose tap opens the click_action's activity or the launcher with
// the message's data as extras.
public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String CHANNEL = "fcm_fallback_notification_channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_RECEIVE.equals(intent.getAction())) {
                Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                if ("1".equals(extras.getString("gcm.n.e")) && !inForeground()) {
                    display(extras);
                } else {
                    onMessageReceived(new RemoteMessage(extras));
                }
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    private boolean inForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private void display(Bundle message) {
        String action = message.getString("gcm.n.click_action");
        Intent open = action != null ? new Intent(action).setPackage(getPackageName())
                : getPackageManager().getLaunchIntentForPackage(getPackageName());
        Bundle data = new Bundle(message);
        for (String key : message.keySet()) {
            if (key.startsWith("gcm.") || key.startsWith("google.c.")) {
                data.remove(key);
            }
        }
        open.putExtras(data).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, new Notification.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(message.getString("gcm.n.title"))
                .setContentText(message.getString("gcm.n.body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT))
                .build());
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
