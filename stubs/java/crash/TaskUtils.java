package crash;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.TaskCompleteListener;
import tasks.TaskHolder;
import tasks.TaskSource;

// Stand-in for Firebase Crashlytics' task helpers (the Firebase host is absent here): submit runs
// a callable on an executor as a task; await blocks until a task is done, at most four seconds.
public final class TaskUtils {
    private TaskUtils() {
    }

    public static TaskSource<Object> submit(Executor executor, final Callable<?> callable) {
        final TaskSource<Object> task = new TaskSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.trySetResult(callable.call());
                } catch (Exception e) {
                    task.trySetException(e);
                }
            }
        });
        return task;
    }

    public static <T> T await(TaskSource<T> task) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(TaskHolder.DIRECT, new TaskCompleteListener<T>() {
            @Override
            public void onComplete(TaskSource<T> done) {
                latch.countDown();
            }
        });
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        // A failed or cancelled task gives null here; the Crashlytics helper throws instead.
        return task.isSuccessful() ? task.getResult() : null;
    }
}
