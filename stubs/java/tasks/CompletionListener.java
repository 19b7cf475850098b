package tasks;

// Stand-in for Google Play services' OnCanceledListener (called when a task is cancelled).
public interface CompletionListener {
    void onComplete();
}
