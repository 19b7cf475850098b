package message;

// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification: the title and body of a
// message's notification part.
public final class ParsedMessage {
    public final String title;
    public final String body;

    public ParsedMessage(NotificationParams params) {
        title = params.getStringParam("gcm.n.title");
        body = params.getStringParam("gcm.n.body");
    }
}
