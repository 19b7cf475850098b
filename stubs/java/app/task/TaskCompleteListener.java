// Stand-in for the Play services task and future callbacks the merged class answers (no Play
// services host here): a future's success or failure, and a task that completed.
package app.task;

import tasks.TaskSource;

public interface TaskCompleteListener {
    void onComplete(Object result);

    void onException(Throwable throwable);

    void removeListener(TaskSource task);
}
