// Stand-in for Google Play services' MessengerIpcClient connection (the host is absent here):
// state 2 is connected, service the bound service, options.executor runs its work; fail ends it.
package messenger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.click.MessageDialog;

public class ServiceConnector {
    public int state;
    public MessageDialog service;
    public final Options options = new Options();
    public String failure;

    public static final class Options {
        public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    }

    // State 4 is disconnected.
    public void fail(int code, String message) {
        state = 4;
        failure = message;
    }
}
