package androidx.emoji2.text;

import android.os.Looper;

import app.track.ListenerKey;

// Stand-in for Google Play services' ListenerHolder (R8 put it under this name): a listener and
// its key (b).
public final class f_2 {
    public final Object a;
    public final ListenerKey b;

    public f_2(Looper looper, Object listener, String type) {
        a = listener;
        b = new ListenerKey(listener, type);
    }
}
