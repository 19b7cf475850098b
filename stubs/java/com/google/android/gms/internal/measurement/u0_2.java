package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

// Stand-in for Google Analytics for Firebase's queued client tasks (R8 name; measurement is a Play
// services library these machines lack). Kind 4 registers an event listener with the service once
// the client has one.
public class u0_2 implements Runnable {
    public final h1_2 client;
    public final e1_2 listener;
    public final int kind;

    public u0_2(h1_2 client, e1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && client.h != null) {
            try {
                client.h.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                Log.w(client.a, "Failed to register event listener.", e);
            }
        }
    }
}
