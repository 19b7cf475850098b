package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import eventlisteners.EventListener;

// Stand-in for Google Analytics for Firebase's SDK client (R8 name; measurement is a Play services
// library these machines lack): its log tag (a), the registered listeners with their wrappers (e),
// the measurement service when connected (h, null here: no Play services host) and b, which runs a
// task on the client's own thread.
public class h1_2 {
    public final String a = "FA";
    public final List<Pair<EventListener, e1_2>> e = new ArrayList<>();
    public Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        worker.execute(task);
    }

    public interface Service {
        void registerOnMeasurementEventListener(e1_2 listener) throws RemoteException;
    }
}
