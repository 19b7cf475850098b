package api;

import app.track.ListenerKey;
import tasks.TaskSource;

// Stand-in for Google Play services' unregister-listener api call: the key of the listener to
// remove and the task that completes when it is removed.
public final class UnregisterRequest {
    public final ListenerKey key;
    public final TaskSource task;

    public UnregisterRequest(ListenerKey key, TaskSource task) {
        this.key = key;
        this.task = task;
    }
}
