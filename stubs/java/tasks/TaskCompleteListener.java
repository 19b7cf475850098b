package tasks;

// Stand-in for Google Play services' OnCompleteListener (called with the finished task).
public interface TaskCompleteListener<T> {
    void onComplete(TaskSource<T> task);
}
