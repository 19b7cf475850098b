// Stand-in for kotlinx-coroutines' internal ExecutorCoroutineDispatcherImpl (R8 name; the served
// library keeps it internal): a dispatcher that runs coroutine blocks on the given executor.
package kotlinx.coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;

public final class j0_2 extends ExecutorCoroutineDispatcher {
    private final Executor executor;

    public j0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }

    @Override
    public void close() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
