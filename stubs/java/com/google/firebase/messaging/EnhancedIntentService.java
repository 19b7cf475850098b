// Stand-in for Firebase Messaging's EnhancedIntentService (the Google Play services host is absent
// here): intents run on executor X, and a(intent) ends the work started for an intent.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EnhancedIntentService {
    public final ExecutorService X = Executors.newSingleThreadExecutor();
    // Intents handled so far.
    public int handled;

    // Handles one intent; the base class has nothing to do.
    public void handleIntent(Intent intent) {
    }

    /**
     * Only counts the intent, unlike Firebase, which also releases the wake lock and stops the
     * service when its work is done.
     */
    public void a(Intent intent) {
        synchronized (this) {
            handled++;
        }
    }
}
