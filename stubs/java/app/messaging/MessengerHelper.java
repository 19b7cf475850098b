// Stand-in for FCM's Rpc to the Play services host (no Play services host here): a message sent
// to the host fails at once, as it does on a device without Play services.
package app.messaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.TaskSource;

public final class MessengerHelper {
    public TaskSource<Bundle> send(Bundle data) {
        TaskSource<Bundle> task = new TaskSource<>();
        task.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return task;
    }
}
