/*
 * Pairs an Intent with its own TaskSource; TaskRunnable kind 0 completes that source with null.
 */
package app.messaging;

import android.content.Intent;

import tasks.TaskSource;

public final class IntentTask {
    public final TaskSource completion = new TaskSource();
    public final Intent intent;

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
