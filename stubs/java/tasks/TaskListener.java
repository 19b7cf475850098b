// Stand-in for Google Play services' OnFailureListener as the merged runnable calls it.
package tasks;

public interface TaskListener {
    void onFailure(Exception e);
}
