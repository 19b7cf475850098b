package app.callback;

// Run when the action button of an information dialog is pressed.
public interface ActionCallback {
    /**
     * Takes no arguments, so the implementation must carry whatever it needs.
     */
    void execute();
}
