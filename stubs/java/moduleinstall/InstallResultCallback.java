// Stand-in for Google Play services' module-availability callback: the binder the service answers
// on, completing the task with the answer.
package moduleinstall;

import android.os.Binder;

import tasks.TaskSource;

public final class InstallResultCallback extends Binder {
    public final TaskSource task;

    public InstallResultCallback(TaskSource task) {
        this.task = task;
    }
}
