// Stand-in for FCM's MessagingClientEventExtension (no Firebase host here): the client event it
// wraps for reporting.
package app.reporting;

public final class MessagingClientEventHolder {
    public final Object event;

    public MessagingClientEventHolder(Object event) {
        this.event = event;
    }
}
