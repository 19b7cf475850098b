package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for OkHttp's Dispatcher as the client field set w_2 holds it: h(call) queues an
// asynchronous call, which runs on the dispatcher's own threads.
public final class RequestDispatcher {
    public final int kind;
    private ExecutorService executor;

    public RequestDispatcher(int kind) {
        this.kind = kind;
    }

    public synchronized void h(Runnable call) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        // Runs every call at once, without OkHttp's limits on concurrent calls.
        executor.execute(call);
    }
}
