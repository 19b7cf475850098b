// Stand-in for Firebase Crashlytics' report sending (R8 name; the Firebase host is absent here):
// a(workers) logs the pending app-exception events, m.q(executor, session) sends the stored reports
// and e_2.a is the executor they run on. Nothing is stored here, so each task is done at once.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.internal.mlkit_vision_document_scanner.h0_2;

import java.util.concurrent.Executor;

import tasks.TaskHolder;
import tasks.TaskSource;

public final class a_2 {
    public final Reports m = new Reports();
    public final Workers e_2 = new Workers();
    // Completed once the unsent reports have been dealt with.
    public final Signal q = new Signal();

    public static TaskSource a(a_2 workers) {
        return h0_2.e(null);
    }

    public static final class Reports {
        public TaskSource q(Executor executor, String sessionId) {
            return h0_2.e(null);
        }
    }

    public static final class Workers {
        public final Executor a = TaskHolder.DIRECT;
    }

    public static final class Signal {
        public final TaskSource<Void> task = new TaskSource<>();

        public boolean d(Void value) {
            return task.trySetResult(value);
        }
    }
}
