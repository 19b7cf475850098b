// Stand-in for Google Play services' TaskCompletionSource as a plain sink (the tasks library is not
// served).
package tasks;

public interface CompletionSink {
    void complete(Object value);
}
