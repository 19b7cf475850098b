// Stand-in for Google Play services' unregister-listener api call: the key of the listener to
// remove and the task that completes when it is removed.
package api;

import app.track.ListenerKey;
import tasks.TaskSource;

public final class UnregisterRequest extends app.track.ClientSession {
    public final ListenerKey key;
    public final TaskSource task;

    public UnregisterRequest(ListenerKey key, TaskSource task) {
        this.key = key;
        this.task = task;
    }
}
