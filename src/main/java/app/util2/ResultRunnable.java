package app.util2;

import notification.ActivityBase;

/**
 * Hands an upload reply to the preview screen's listener on the UI thread. Flag 0 is a 200 reply,
 * flag 1 any other; both bodies go to the same handler, which reads the result codes and the
 * message from the body and re-enables the screen either way.
 */
public final class ResultRunnable implements Runnable {
    public final ActivityBase listener;
    public final String body;
    public final int flag;

    public ResultRunnable(ActivityBase listener, String body, int flag) {
        this.listener = listener;
        this.body = body;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Flag is never read here. Both outcomes reach onPreviewResult, so the handler must tell
        // them apart from the body alone.
        listener.onPreviewResult(body);
    }
}
