// Stand-in for an R8-merged runnable (R8 name): kind 19 is the delayed retry of the measurement
// service client (target is the DispatchRunnable that scheduled it); there is no service to bind
// on this host, so the client ends disconnected.
package androidx.activity;

public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((measurement.ServiceBridge) ((app.dispatch4.DispatchRunnable) target).firstArg).tracker.disconnect();
    }
}
