package app.messaging;

import android.content.Intent;

import app.tasks.CompletionSource;

/**
 * Holds an intent and its own completion. TaskRunnable kind 0 completes that completion with null.
 */
public final class IntentTask {
    public final CompletionSource completion = new CompletionSource();
    public final Intent intent;

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
