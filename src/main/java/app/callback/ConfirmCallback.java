package app.callback;

// Run when an information dialog is confirmed.
public interface ConfirmCallback {
    /**
     * Implementations choose the effect. m_2, for example, opens the app's settings.
     */
    void finishWithResult();
}
