package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for OkHttp 4's TaskRunner (the served OkHttp is 3.14, which has none): the shared
// runner whose threads background tasks such as connection cleanup run on.
public final class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskScheduler() {
    }
}
