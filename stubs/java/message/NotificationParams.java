package message;

// Stand-in for Firebase Cloud Messaging's NotificationParams: the notification keys of a message
// ("gcm.n.title", "gcm.n.body", ...) read by key.
public interface NotificationParams {
    String getStringParam(String key);
}
