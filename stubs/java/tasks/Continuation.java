package tasks;

// Stand-in for Google Play services' Continuation: maps a finished task to a value.
public interface Continuation<T, R> {
    R then(TaskSource<T> task) throws Exception;
}
