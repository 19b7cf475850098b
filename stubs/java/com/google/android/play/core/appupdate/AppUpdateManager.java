package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

// Stand-in for Play Core's AppUpdateManager (obfuscated member names as the app's inlined code
// reads them): no Play Store is here to ask, so the update info always says no update is available
// and the update service has no connection.
public final class AppUpdateManager {
    public final AppUpdateService a = new AppUpdateService();
    public final Listeners b = new Listeners();
    public final Context c;

    public AppUpdateManager(Context context) {
        c = context;
    }

    // getAppUpdateInfo: availability 1 is UPDATE_NOT_AVAILABLE, install status 0 UNKNOWN.
    public TaskSource<AppUpdateInfo> a() {
        TaskSource<AppUpdateInfo> task = new TaskSource<>();
        // Fixed in this stub; Play Core's getAppUpdateInfo asks the Play Store for availability
        // and install status.
        task.setResult(new AppUpdateInfo(1, 0));
        return task;
    }

    // Starts the info's flow for the options, if it has one.
    public static boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        if (info.a(options) == null) {
            return false;
        }
        IntentSender sender = info.a(options).getIntentSender();
        launcher.launch(new IntentSenderRequest.Builder(sender).build());
        return true;
    }

    // The install-state listeners (registered with a, removed with b).
    public static final class Listeners {
        private final Set<Object> listeners = new HashSet<>();

        public synchronized void a(Object listener) {
            listeners.add(listener);
        }

        public synchronized void b(Object listener) {
            listeners.remove(listener);
        }
    }
}
