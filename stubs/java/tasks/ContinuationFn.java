// Stand-in for Google Play services' SuccessContinuation as the merged runnable calls it.
package tasks;

public interface ContinuationFn {
    TaskSource apply(Object value) throws Exception;
}
