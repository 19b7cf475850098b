// Stand-in for FCM's Rpc reply unwrapping (no Play services host here): SUCCESS turns the reply
// task into the reply bundle.
package app.messaging;

import tasks.Continuation;

public final class Options {
    public static final Continuation SUCCESS = task -> task.getResult();

    private Options() {
    }
}
