// Stand-in for Google Play services' MessengerIpcClient send task (the host is absent here): run
// once connected, it would send the queued requests; none are queued here.
package messenger;

public final class ReconnectTask implements Runnable {
    public final ServiceConnector connector;
    public final int kind;

    public ReconnectTask(ServiceConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
