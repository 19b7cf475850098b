// Stand-in for Google Play services' holder of a call's completion source: target is the
// TaskSource a result completes.
package app.track;

public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
