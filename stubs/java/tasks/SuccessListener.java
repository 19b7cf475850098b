package tasks;

// Stand-in for Google Play services' OnSuccessListener.
public interface SuccessListener<T> {
    void onSuccess(T result);
}
