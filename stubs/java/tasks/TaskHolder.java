package tasks;

import exec.DirectExecutor;
import executor.TaskExecutor;

// Stand-in for Google Play services' TaskExecutors: the main-thread executor and the direct one
// that the listeners of a task run on.
public final class TaskHolder {
    public static final TaskExecutor DEFAULT_EXECUTOR = new TaskExecutor();
    public static final DirectExecutor DIRECT = new DirectExecutor();

    private TaskHolder() {
    }
}
