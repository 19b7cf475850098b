// Stand-in for the executor FCM's Rpc continues its tasks on (no Play services host here): ALL
// runs each task in the caller.
package app.messaging;

import java.util.concurrent.Executor;

public final class ResultFilter {
    public static final Executor ALL = Runnable::run;

    private ResultFilter() {
    }
}
