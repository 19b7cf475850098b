/*
 * Finishes a service connection for a ServiceConnector in one of two variants chosen by kind.
 * Under the connector's lock it clears the connecting flag. If the client is not yet connected, it
 * logs, stores the given service on the client, then calls onServiceConnected and runs pending
 * actions. Any kind other than 0 logs at debug instead of verbose level. After releasing the lock
 * it also shuts down the client's executor when a configuration flag allows it.
 */
package camera.capture;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectRunnable implements Runnable {
  /**
   * 0 selects the verbose-logged variant; every other value takes the default branch, which
   * includes the executor shutdown.
   */
  public final int kind;
  public final RemoteService connection;
  public final ServiceConnector owner;

  public ServiceConnectRunnable(
      final ServiceConnector serviceConnector,
      final RemoteService remoteService,
      final int kind) {
    this.kind = kind;
    this.connection = remoteService;
    this.owner = serviceConnector;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final ServiceConnector connector = this.owner;
        synchronized (connector) {
          connector.connecting = false;
          final ServiceClient client = connector.client;
          // If the client is already connected, the passed service is dropped and only the
          // connecting flag changes.
          if (!client.isConnected()) {
            final EventLogger logger = ((FormSubmitter) client.host)
                .logger;
            FormSubmitter.checkInitialized(logger);
            logger.verbose.log(
                "Connected to service");
            RemoteService connection = this.connection;
            client.checkThread();
            // The service is stored before the callbacks so that onServiceConnected and the
            // pending actions can reach it through the client.
            client.service = connection;
            client.onServiceConnected();
            client
                .runPendingActions();
          }
        }
        return;
      default:
        final ServiceConnector remoteConnector = this.owner;
        synchronized (remoteConnector) {
          remoteConnector.connecting = false;
          final ServiceClient client = remoteConnector.client;
          if (!client.isConnected()) {
            final EventLogger logger = ((FormSubmitter) client.host)
                .logger;
            FormSubmitter.checkInitialized(logger);
            logger.debug.log(
                "Connected to remote service");
            RemoteService connection = this.connection;
            client.checkThread();
            client.service = connection;
            client.onServiceConnected();
            client
                .runPendingActions();
          }
        }
        final ServiceClient serviceClient = this.owner.client;
        if (!((FormSubmitter) serviceClient.host)
            .config.isEnabled(
            null,
            Flags.SHUTDOWN_EXECUTOR_ON_CONNECT)) {
          return;
        }
        // The executor is shut down outside the lock and set to null, so a later run finds null
        // and skips it.
        final ExecutorService executor = serviceClient.executor;
        if (executor != null) {
          executor.shutdownNow();
          serviceClient.executor = null;
        }
        return;
    }
  }
}
