package app.messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tasks.TaskSource;

// Stand-in for Firebase Cloud Messaging's TopicsSubscriber: a sync applies the queued topic
// operations to the store and completes the tasks waiting on them.
public final class TopicSubscriber {
    public final TopicStore store;
    private final Map<String, List<TaskSource<Void>>> pending = new HashMap<>();

    public TopicSubscriber(TopicStore store) {
        this.store = store;
    }

    public synchronized void addPendingOperation(TopicOperation operation, TaskSource<Void> completion) {
        List<TaskSource<Void>> waiting = pending.get(operation.serialized);
        if (waiting == null) {
            waiting = new ArrayList<>();
            pending.put(operation.serialized, waiting);
        }
        waiting.add(completion);
    }

    /**
     * Runs the whole sync in the calling thread and only updates the local topic set, unlike FCM,
     * where a sync is scheduled in the background and sent to the server.
     */
    public void scheduleSync() {
        String serialized;
        while ((serialized = store.queue.poll()) != null) {
            String[] parts = serialized.split("!", 2);
            synchronized (store) {
                if (parts[0].equals("S")) {
                    store.topics.add(parts[1]);
                } else {
                    store.topics.remove(parts[1]);
                }
            }
            List<TaskSource<Void>> waiting;
            synchronized (this) {
                waiting = pending.remove(serialized);
            }
            if (waiting != null) {
                for (TaskSource<Void> completion : waiting) {
                    completion.setResult(null);
                }
            }
        }
    }
}
