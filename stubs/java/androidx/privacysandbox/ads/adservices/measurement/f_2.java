// Stand-in for the direct executor FCM's service binder uses (R8 filed it under this name; no
// Play services host here): runs each task in the caller.
package androidx.privacysandbox.ads.adservices.measurement;

import java.util.concurrent.Executor;

public final class f_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
