package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallException;

import app.service.ServiceConnector;
import tasks.TaskSource;

// Stand-in for Play Core's completeUpdate runnables (obfuscated): kind 2 runs the inner one on
// the service connection's thread; kind 1 would call the Play Store's update service, which is
// not here, so the task fails with API_NOT_AVAILABLE (-9).
public final class f_2 implements Runnable {
    private final TaskSource task;
    private final Runnable inner;
    private final int kind;

    public f_2(AppUpdateService service, TaskSource task, TaskSource result, String packageName, int kind) {
        this.task = task;
        this.inner = null;
        this.kind = kind;
    }

    public f_2(ServiceConnector connector, TaskSource task, TaskSource result, f_2 inner, int kind) {
        this.task = task;
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            inner.run();
        } else {
            task.trySetException(new InstallException(-9));
        }
    }
}
