// Stand-in for Firebase's Deferred.DeferredHandler (firebase-components; no Firebase host here):
// told once the deferred component's provider is available.
package app.inject;

public interface DeferredHandler {
    void handleTask(Provider provider);
}
