/*
 * Dialog button listener that keeps a case number from its constructor and switches on it when
 * clicked. Every case does the same thing in the constructor and nothing in onClick, so a click
 * has no effect here.
 */
package app.util2;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public DialogClickListener(final int which) {
        switch (which) {
            case 0:
        this.which = which;
                break;

            case 1:
        this.which = which;
                break;

            default:
        this.which = which;
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Switches on the stored field, not on the clicked button's which argument.
        switch (this.which) {
            case 0:
                break;

            case 1:
                break;

            default:
        }
    }

    private void noopFirst(final DialogInterface dialog, int which) {
    }

    private void noopSecond(final DialogInterface dialog, int which) {
    }

    private void noopThird(final DialogInterface dialog, int which) {
    }
}
