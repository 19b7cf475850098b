package androidx.concurrent.futures;

import future.ListenableResult;

// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer (not on this
// classpath): a(value) and b(error) complete the future c once; c runs its listeners then.
public final class b_2 {
    public final ListenableResult<Object> c = new ListenableResult<>();

    public boolean a(Object value) {
        return c.set(value);
    }

    public boolean b(Throwable error) {
        return c.setException(error);
    }
}
