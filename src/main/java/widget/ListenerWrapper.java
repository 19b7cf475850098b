package widget;

// Told of an event after the click listener it wraps has run (ClickHandler's fallback kind).
public interface ListenerWrapper {
    /**
     * No event values are fixed here; each implementer decides what they mean.
     */
    void notifyEvent(int event);
}
