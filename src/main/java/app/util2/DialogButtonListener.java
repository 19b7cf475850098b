package app.util2;

import android.content.DialogInterface;

import app.callback.ActionCallback;
import app.callback.ConfirmCallback;

/**
 * Button of the information dialogs (ApiUtils.showInfoDialog and showInfoDialogWithCallback).
 * Kind 0 is the OK button, which confirms; kind 1 the second button, which only closes the dialog;
 * kind 2 the OK button that runs the action.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object callback;

    public DialogButtonListener(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Callback is cast by kind. Kind 0 needs a ConfirmCallback and kind 2 an ActionCallback,
        // or the click throws ClassCastException. Any other kind does nothing.
        switch (kind) {
            case 0:
                ((ConfirmCallback) callback).finishWithResult();
                break;
            case 2:
                ((ActionCallback) callback).execute();
                break;
            default:
                // The alert closes itself after any button.
                break;
        }
    }
}
