/*
 * Shows a one-button confirm dialog with the chassis text when the watched field gains focus while
 * the given checkbox is ticked. Losing focus, or gaining it with the box unticked, does nothing.
 */
package app.click;

import android.view.View;
import android.widget.CheckBox;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;

import app.util2.DialogClickListener;

public final class ChassisFocusListener implements View.OnFocusChangeListener {
    private final ActivityAddVehicle activity;
    /**
     * The checkbox is read at each focus change, so ticking or unticking it later changes the
     * behaviour without registering the listener again.
     */
    private final CheckBox checkBox;

    public ChassisFocusListener(ActivityAddVehicle activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // With chassis, display a dialog
        if (hasFocus && checkBox.isChecked()) {

            // Translate text on confirm dialog
            final String ok = this.activity.getString(R.string.ok),
                    chassis = this.activity.getString(R.string.chassis);

            // Display confirm dialog on focus to chassis textView
            try {
                // The title and second button text are empty, and the two DialogClickListener
                // instances receive 0 and 1.
                MessageDialog alert0 = new MessageDialog(this.activity, "",
                        chassis, ok, "",

                        // Listener
                        new DialogClickListener(0),
                        new DialogClickListener(1));

                // Display
                alert0.showDialog();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
