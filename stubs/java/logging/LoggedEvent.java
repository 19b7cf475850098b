package logging;

// Stand-in for ML Kit's logging event wrapper: the event built for one log call.
public final class LoggedEvent {
    public final Object event;

    public LoggedEvent(Object event) {
        this.event = event;
    }
}
