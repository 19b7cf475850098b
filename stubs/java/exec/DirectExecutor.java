package exec;

import java.util.concurrent.Executor;

// Stand-in for Google Play services' Tasks direct executor (TaskExecutors' internal one):
// it runs each command on the calling thread.
public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
