package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.HashSet;
import java.util.Set;

import tasks.TaskSource;

// Stand-in for Play Core's AppUpdateManager (obfuscated names as the app's inlined code reads
// them): no Play Store is here to ask, so the update info always says no update is available
// and the update service has no connection.
public final class e {
    public final j_2 a = new j_2();
    public final Listeners b = new Listeners();
    public final Context c;

    public e(Context context) {
        c = context;
    }

    // getAppUpdateInfo: availability 1 is UPDATE_NOT_AVAILABLE, install status 0 UNKNOWN.
    public TaskSource<a_2> a() {
        TaskSource<a_2> task = new TaskSource<>();
        task.setResult(new a_2(1, 0));
        return task;
    }

    // startUpdateFlowForResult: starts the info's flow for the options, if it has one.
    public static boolean b(a_2 info, ActivityResultLauncher<IntentSenderRequest> launcher, m_2 options) {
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
