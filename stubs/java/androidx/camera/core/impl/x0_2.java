// Stand-in for R8-merged camera and Firebase runnables (R8 name; the camera and the Google Play
// services host are absent here); kind picks the role: 7 runs an intent on the messaging service
// and completes its task, 9 starts the screen flash, 10 starts focus and metering.
package androidx.camera.core.impl;

import android.content.Intent;

import androidx.concurrent.futures.b_2;

import com.google.firebase.messaging.EnhancedIntentService;

import tasks.TaskSource;

public final class x0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public x0_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                try {
                    ((EnhancedIntentService) first).handleIntent((Intent) second);
                } finally {
                    if (third instanceof TaskSource) {
                        ((TaskSource) third).trySetResult(null);
                    }
                }
                return;
            case 9:
                // There is no screen to light, so the flash counts as applied at once.
                ((b_2) third).a(null);
                return;
            default:
                // Without a camera the control is never active.
                ((b_2) second).b(new IllegalStateException("Camera is not active."));
                return;
        }
    }
}
