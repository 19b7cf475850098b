package tasks;

// Stand-in for Google Play services' OnFailureListener.
public interface FailureListener {
    void onFailure(Exception e);
}
