package com.google.android.gms.common.api.internal;

import android.os.Looper;

import app.track.ListenerKey;

// Stand-in for Google Play services' ListenerHolder: a listener and its key (b).
public final class ListenerHolder {
    public final Object a;
    public final ListenerKey b;

    public ListenerHolder(Looper looper, Object listener, String type) {
        // The looper is ignored, unlike the real holder, which delivers through it and rejects a
        // null listener.
        a = listener;
        b = new ListenerKey(listener, type);
    }
}
