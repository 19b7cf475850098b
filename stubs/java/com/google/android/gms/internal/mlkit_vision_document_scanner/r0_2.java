package com.google.android.gms.internal.mlkit_vision_document_scanner;

import java.util.concurrent.Executor;

// Stand-in for Guava's MoreExecutors.directExecutor (R8 name): runs each task in the caller.
public final class r0_2 {
    private r0_2() {
    }

    public static Executor a() {
        return Runnable::run;
    }

    // CameraXExecutors.mainThreadExecutor, also called under this name.
    public static Executor c() {
        return tasks.TaskHolder.DEFAULT_EXECUTOR;
    }
}
