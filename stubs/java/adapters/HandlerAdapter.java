// Stand-in for a Google Play services listener adapter (R8-merged, chosen by kind): the listener
// registered on an api registration, forwarding to the object it wraps.
package adapters;

public final class HandlerAdapter {
    public final int kind;
    public final Object target;

    public HandlerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
