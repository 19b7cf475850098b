package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;

import app.state.AppState;
import app.util2.DialogClickListener;

/**
 * OK button of the other-mileage dialog: the typed mileage becomes the booking's mileage and the
 * screen moves on to the station. value is the hint of the row that opened the dialog.
 */
public final class DialogOkListener implements View.OnClickListener {
    private final ActivitySelectMileage activity;
    private final Dialog dialog;
    private final String value;
    private final int kind;

    public DialogOkListener(ActivitySelectMileage activity, Dialog dialog, String value, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // edtMile must be in the dialog's layout; otherwise findViewById returns null and reading
        // its text throws.
        String mileage = ((EditText) dialog.findViewById(R.id.edtMile)).getText().toString();
        // An empty field is refused the way the issue screen refuses it, and the dialog stays.
        if (mileage.isEmpty()) {
            try {
                new MessageDialog(activity, activity.getString(R.string.information), activity.getString(R.string.require_input),
                        activity.getString(R.string.ok), "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
            } catch (Exception e) {
                e.getMessage();
            }
            return;
        }
        // Set after ClickHandler kind 14 stored the "other" row's values, so these win.
        AppState.current.mileage = mileage + "km";
        AppState.current.mileageValue = mileage;
        // The dialog is dismissed before the screen moves on to the station.
        dialog.dismiss();
        activity.goToStation();
    }
}
