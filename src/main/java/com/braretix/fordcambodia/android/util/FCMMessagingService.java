/*
 * Handles Firebase Cloud Messaging. onNewToken stores the new token in AppState.current, calls
 * registerToken, and sends the device's Android id and the token as a form POST to an endpoint
 * built from AppConstants.strings. registerToken adds a TokenTask to the messaging instance's task
 * source, flushes that source, and attaches a TopicSubscribeListener to the result task.
 * onMessageReceived builds the incoming message's data map and notification fields from its bundle
 * when they are not already set.
 */
package com.braretix.fordcambodia.android.util;

import app.camera.MessageRequestFactory;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import executor.TaskExecutor;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.ActivityBase;

import java.util.HashMap;
import java.util.Objects;

import message.ParsedMessage;

import runnable.TopicSubscribeListener;

import androidx.collection.ArrayMap;

import callback.EventCallback;

import app.state.AppState;

import app.util2.ApiUtils;
import app.util2.AppConstants;

import tasks.TaskHolder;
import tasks.TokenTask;
import tasks.TaskSource;

public class FCMMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Any exception during registration is caught and dropped, so a failure here leaves no trace
     * for the caller.
     */
    public static void registerToken(Context context) {
        try {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            MessageRequestFactory factory = new MessageRequestFactory(28);
            TaskSource source = messaging.i;
            TaskExecutor executor = TaskHolder.DEFAULT_EXECUTOR;
            TaskSource result = new TaskSource();
            TokenTask task = new TokenTask(executor, factory, result);
            source.listeners.add(task);
            source.flushListeners();
            // The listener is attached to the result task, not to the source.
            result.addOnCompleteListener(new TopicSubscribeListener(14, context));
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.X.getString("from");
        // Data map is built once from the bundle, skipping reserved keys
        if (remoteMessage.Y == null) {
            ArrayMap data = new ArrayMap(0);
            BaseBundle bundle = remoteMessage.X;
            // Only String values are kept, and only when the key does not start with "google." or
            // "gcm." and is not "from", "message_type" or "collapse_key". For example, {"gcm.n.e":
            // "1", "title": "Hi", "count": 3} yields only "title".
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, text);
                    }
                }
            }
            remoteMessage.Y = data;
        }
        Objects.toString(remoteMessage.Y);
        if (remoteMessage.Z == null) {
            Bundle bundle = remoteMessage.X;
            // A notification object is parsed only when ActivityBase.hasNotificationFlag reports
            // one in the bundle, so it can stay null.
            if (ActivityBase.hasNotificationFlag(bundle)) {
                remoteMessage.Z = new ParsedMessage(new ActivityBase(bundle)::getStringParam);
            }
        }
        ParsedMessage notification = remoteMessage.Z;
        if (notification != null) {
            Object body = notification.body;
            Object title = notification.title;
        }
    }


    @Override
    public final void onNewToken(String token) {
        // The token is stored before registration and upload so that other code reading AppState
        // sees the new value.
        AppState.current.token = token;
        registerToken(FCMMessagingService.this);
        String path = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[139];
        HashMap map = new HashMap();
        // Android id goes under strings[91] and token under strings[90], and the endpoint joins
        // strings 0, 1 and 139.
        map.put(AppConstants.strings[91], ApiUtils.getAndroidId(FCMMessagingService.this));
        map.put(AppConstants.strings[90], token);
        ApiUtils.sendFormPost(path, map, new EventCallback());
    }
}
