// Stand-in for Google Play services' continuation entry, told the outcome of the task it waits on:
// success, failure or (onComplete) cancellation.
package tasks;

public interface TaskCallback extends SuccessListener, FailureListener, CompletionListener {
}
