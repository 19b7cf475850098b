package app.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;

/**
 * Toggles the add-vehicle form between plate entry (unchecked) and chassis entry (checked).
 */
public final class PlateToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final TextView plateInput;
    private final TextView chassisText;
    private final TextView provinceText;
    private final ActivityAddVehicle vehicle;
    private final RelativeLayout plateLayout;

    public PlateToggleListener(ActivityAddVehicle vehicle, RelativeLayout plateLayout, EditText plateInput, TextView chassisText, TextView provinceText) {
        this.vehicle = vehicle;
        this.plateLayout = plateLayout;
        this.plateInput = plateInput;
        this.chassisText = chassisText;
        this.provinceText = provinceText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Check which toggle, then change display of plate layout
        if (isChecked) {

            // Hide layouts
            this.plateLayout.setVisibility(View.GONE);

            // Change plate text
            this.plateInput.setHint(this.vehicle.getString(R.string.chassis));

            // Make sure to reset chassis text
            this.chassisText.setText("");
            // The chassis text is cleared and hidden in both states, so no stale value survives a
            // toggle.
            this.chassisText.setVisibility(View.GONE);

            // Make sure to reset plate input
            this.plateInput.setText("");

            // Set to 0
            this.vehicle.vehicleType = "0";
        } else {

            // Show layouts
            this.plateLayout.setVisibility(View.VISIBLE);

            // Change plate text
            this.plateInput.setHint(this.vehicle.getString(R.string.plate));

            // Make sure to reset chassis text
            this.chassisText.setText("");
            // Same reset as the checked branch; input typed under one mode never carries over to
            // the other.
            this.chassisText.setVisibility(View.GONE);

            // Make sure to reset plate input
            this.plateInput.setText("");

            // Make sure to reset province textview
            final String selectProvince = this.vehicle.getString(R.string.select_province);
            // Only the plate mode resets the province label, since the province layout is hidden
            // in chassis mode.
            this.provinceText.setText(selectProvince);

            // No province is picked any more, so the chassis type "0" is dropped; picking a
            // province sets the plate type again.
            this.vehicle.vehicleType = null;
        }
    }
}
