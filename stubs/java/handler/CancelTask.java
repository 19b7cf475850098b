package handler;

// Stand-in for androidx core's HandlerScheduledFuture cancel listener: once the future is done
// (kind 0), the handler task held in the owner is taken off its handler.
public final class CancelTask implements Runnable {
    private final int kind;
    private final okhttp3.t_2 owner;

    public CancelTask(int kind, okhttp3.t_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ScheduledHandlerFuture) owner.getTertiary()).cancel();
        }
    }
}
