package runnable;

import android.content.Context;
import android.util.Log;

import tasks.TaskCompleteListener;
import tasks.TaskSource;

// Listeners merged by kind that keep a context. Kind 14: the outcome of the topic subscription
// FCMMessagingService.registerToken starts.
public class TopicSubscribeListener implements TaskCompleteListener {
    public final int kind;
    public final Context context;

    public TopicSubscribeListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onComplete(TaskSource task) {
        // The outcome is only logged under the "FCM" tag. A failed subscription is not retried and
        // not shown to the user.
        Log.d("FCM", task.isSuccessful() ? "Subscribed" : "Subscribe failed");
    }
}
