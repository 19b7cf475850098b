package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import app.track.ListenerKey;
import track.ResultListener;

// Stand-in for Google Play services' ListenerHolder (R8 put it under this name): a listener, its
// key (b) and the looper events reach it on.
public final class f_2 {
    public final Object a;
    public final ListenerKey b;
    private final Handler handler;

    public f_2(Looper looper, Object listener, String type) {
        a = listener;
        b = new ListenerKey(listener, type);
        handler = new Handler(looper);
    }

    // Delivers an event to the listener on its looper.
    public void notifyListener(final ResultListener notifier) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifier.onLocationResult(a);
            }
        });
    }
}
