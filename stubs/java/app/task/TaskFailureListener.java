// Stand-in for Play services' OnFailureListener (no Play services host here).
package app.task;

public interface TaskFailureListener {
    void onFailure(Exception exception);
}
