package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import analytics.AnalyticsLogger;
import analytics.Flags;

// Stand-in for Google Analytics for Firebase's upload scheduler (measurement, R8 name; a Play
// services library these machines lack): its queue store (Z), network monitor (Y), config (h0),
// logger (f), the "uploading" flag (s0) and the scheduling calls F/C/Z(appId).
public class d_2 {
    public final Store Z = new Store();
    public final NetworkMonitor Y = new NetworkMonitor();
    private final Config config = new Config();
    private final AnalyticsLogger logger = new AnalyticsLogger();
    public boolean s0;
    public int scheduled;

    public static void L(Object component) {
        if (component == null) throw new IllegalStateException("Upload Component not created");
    }

    public AnalyticsLogger f() {
        return logger;
    }

    public Config h0() {
        return config;
    }

    // Schedules the next general upload.
    public void F() {
        scheduled++;
    }

    // Ends an upload pass.
    public void C() {
        s0 = false;
    }

    // Uploads the given app's queue next.
    public void Z(String appId) {
        scheduled++;
    }

    // A whole batch finished: success drops the rows, anything else keeps them for a retry.
    public void u(boolean batch, int status, IOException error, byte[] body, String appId, ArrayList<Object> rowIds) {
        boolean ok = (status == 200 || status == 204) && error == null;
        for (Object id : rowIds) {
            long rowId = ((Number) id).longValue();
            if (ok) Z.deleteQueuedBundle(rowId); else Z.markRetry(rowId);
        }
        s0 = false;
        F();
    }

    // One app's upload finished: the pass ends and the next upload is scheduled.
    public void t(String appId, int status, IOException error, byte[] body, java.util.Map<String, java.util.List<String>> headers) {
        s0 = false;
        F();
    }

    // Queued bundles by row id, and which apps have some.
    public static final class Store {
        private final java.util.Map<Long, String> rows = new java.util.HashMap<>();
        private final java.util.Map<Long, Integer> retries = new java.util.HashMap<>();

        public synchronized void queue(long rowId, String appId) {
            rows.put(rowId, appId);
        }

        public synchronized void deleteQueuedBundle(long rowId) {
            rows.remove(rowId);
            retries.remove(rowId);
        }

        public synchronized boolean hasQueued(String appId) {
            return rows.containsValue(appId);
        }

        public synchronized void markRetry(long rowId) {
            Integer count = retries.get(rowId);
            retries.put(rowId, count == null ? 1 : count + 1);
        }
    }

    public static final class NetworkMonitor {
        public boolean connected = true;

        public boolean isConnected() {
            return connected;
        }
    }

    public static final class Config {
        private final Set<String> enabled = new HashSet<>();

        // A flag is on when set for the app, else its default.
        public boolean J(String appId, Flags.Flag flag) {
            return enabled.contains(flag.name) || Boolean.TRUE.equals(flag.get(appId));
        }
    }

    // The measurement-service role (AppMeasurementDynamiteService): j0 is its measurement object
    // (null until started), h() its worker, on which G runs a task.
    public camera.capture.FormSubmitter j0;
    private final Worker worker = new Worker();

    public Worker h() {
        return worker;
    }

    public static final class Worker {
        private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

        public void G(Runnable task) {
            executor.execute(task);
        }
    }
}
