package app.messaging;

// Stand-in for Firebase Cloud Messaging's TopicOperation: an operation ("S" subscribe, "U"
// unsubscribe) on a topic, in the "op!topic" form the topic queue stores.
public final class TopicOperation {
    public final String operation;
    public final String topic;
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
