// Stand-in for a library's ready listener (a role R8 merged into CallbackDispatcher; the library is
// absent here): told once the thing it waits for is ready.
package ready;

public interface ReadyCallback {
    void onReady();
}
