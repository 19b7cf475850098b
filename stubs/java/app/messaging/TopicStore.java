package app.messaging;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

// Stand-in for Firebase Cloud Messaging's TopicsStore: the queue of pending topic operations and,
// as no messaging server is reachable here, the set of topics the app is subscribed to.
public final class TopicStore {
    public final OperationQueue queue = new OperationQueue();
    public final Set<String> topics = new HashSet<>();

    public static final class OperationQueue {
        private final ArrayDeque<String> items = new ArrayDeque<>();

        public synchronized void enqueue(String serialized) {
            items.add(serialized);
        }

        public synchronized String poll() {
            return items.poll();
        }
    }
}
