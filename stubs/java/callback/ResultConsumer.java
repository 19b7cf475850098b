// Stand-in for a one-method consumer of a library callback (a role R8 merged into
// DispatchRunnable; the library is absent here).
package callback;

public interface ResultConsumer {
    void accept(Object value);
}
