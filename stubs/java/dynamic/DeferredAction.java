package dynamic;

// Stand-in for Google Play services' DeferredLifecycleHelper action: run once the delegate exists.
public interface DeferredAction {
    void run();
}
