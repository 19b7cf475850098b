/*
 * Attached to the station confirm dialog, where it calls dismiss on that same dialog when it
 * closes.
 */
package app.click;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
