package analytics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for Google Analytics for Firebase's runtime (measurement, a Play services library these
// machines lack): its logger and the client that records upload outcomes, run on one worker.
public final class AnalyticsRuntime {
    public final AnalyticsLogger logger = new AnalyticsLogger();
    private final ServiceClient serviceClient = new ServiceClient();

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    // Records the status updates posted to it, on its own worker thread.
    public static final class ServiceClient {
        private final Executor worker = Executors.newSingleThreadExecutor();
        public final java.util.List<Object> updates = new java.util.ArrayList<>();

        public void assertOnWorkerThread() {
        }

        public void assertInitialized() {
        }

        public Object getAppInfo(boolean forUpload) {
            return "app";
        }

        public void post(Runnable task) {
            worker.execute(task);
        }

        public synchronized void record(Object appInfo, Object update) {
            updates.add(update);
        }
    }
}
