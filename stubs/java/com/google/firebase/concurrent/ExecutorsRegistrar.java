// Stand-in for Firebase's ExecutorsRegistrar (firebase-common; no Firebase host here): the shared
// background (a), lightweight (b) and blocking (c) executors, each made on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static Lazy a = new Lazy(4);
    public static Lazy b = new Lazy(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static Lazy c = new Lazy(Integer.MAX_VALUE);

    private ExecutorsRegistrar() {
    }

    // A pool made the first time it is asked for; threads is its size (MAX_VALUE: one per task).
    public static final class Lazy {
        private final int threads;
        private ScheduledExecutorService executor;

        Lazy(int threads) {
            this.threads = threads;
        }

        public synchronized ScheduledExecutorService get() {
            if (executor == null) {
                executor = threads == Integer.MAX_VALUE ? Executors.newScheduledThreadPool(0) : Executors.newScheduledThreadPool(threads);
            }
            return executor;
        }
    }
}
