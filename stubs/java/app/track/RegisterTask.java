package app.track;

import tasks.TaskSource;

// Stand-in for Google Play services' register-listener api call (zag): the registration it runs
// and the task it completes.
public final class RegisterTask extends ClientSession {
    public final Object registration;
    public final TaskSource task;

    public RegisterTask(Object registration, TaskSource task) {
        this.registration = registration;
        this.task = task;
    }
}
