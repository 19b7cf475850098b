/*
 * Accepts an IntentTask from a caller in the same app and hands its intent to the host's
 * EnhancedIntentService on that service's executor X. It then attaches a completion listener tied
 * to the task. Calls from any other uid are refused with a SecurityException before any work is
 * queued.
 */
package app.messaging;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import androidx.camera.core.impl.x0_2;
import androidx.privacysandbox.ads.adservices.measurement.f_2;

import app.dispatch2.CallbackDispatcher;
import tasks.TaskSource;

import com.google.android.material.textfield.i_2;
import com.google.firebase.messaging.EnhancedIntentService;

public final class IntentServiceBinder extends Binder {
    /**
     * host.target must be an EnhancedIntentService, because processIntent casts it on every call.
     */
    public final CallbackDispatcher host;

    public IntentServiceBinder(CallbackDispatcher host) {
        this.host = host;
    }

    public final void processIntent(IntentTask intentTask) {
        // Binder.getCallingUid is the uid of the process making the current binder call, so only
        // callers that run under this app's own uid pass this check.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
            Intent intent = intentTask.intent;
            EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.host.target;
            enhancedIntentService.getClass();
            // A new TaskSource is made for each call, so the queued work and the listener share
            // only this call's source.
            TaskSource completionSource = new TaskSource();
            enhancedIntentService.X.execute(new x0_2(enhancedIntentService, intent, completionSource, 7));
            f_2 executor = new f_2();
            // The listener holds intentTask, which links the end of the queued work back to the
            // caller's task.
            completionSource.task.addOnCompleteListener(executor, new i_2(27, intentTask));
            return;
        }
        throw new SecurityException("Binding only allowed within app");
    }
}
