package tasks;

// Stand-in for Google Play services' SuccessContinuation: turns a task's result into a new task.
public interface SuccessContinuation<T, R> {
    TaskSource<R> then(T result) throws Exception;
}
