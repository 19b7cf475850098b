package app.click;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator;
import com.braretix.fordcambodia.android.activity.ActivitySelectCar;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;

import app.util2.AppConstants;

/**
 * Click listener whose action is chosen by kind: 5 resets the financing form, 6 opens the home
 * drawer, 7 opens the editor of a tappable field on the booking summary.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target depends on kind: an ActivityFinancingCalculator for 5, a DrawerLayout for 6, and an
     * ActivityViewBooking otherwise.
     */
    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                ActivityFinancingCalculator calculator = (ActivityFinancingCalculator) this.target;
                ((EditText) calculator.findViewById(R.id.edtAmount)).setText("");
                ((EditText) calculator.findViewById(R.id.edtDownPay)).setText("");
                ((EditText) calculator.findViewById(R.id.edtRate)).setText("");
                ((EditText) calculator.findViewById(R.id.edtYear)).setText("");
                ((EditText) calculator.findViewById(R.id.edtMonth)).setText("");
                // The results belong to the cleared input, so they are hidden with it.
                calculator.findViewById(R.id.linearResult).setVisibility(View.GONE);
                break;
            }
            case 6:
                ((DrawerLayout) this.target).openDrawer(GravityCompat.START);
                break;
            // Any kind other than 5 and 6 is treated as the booking summary.
            default: {
                ActivityViewBooking booking = (ActivityViewBooking) this.target;
                // The request codes are the ones onActivityResult redraws the field for.
                if (view.getId() == R.id.tvMileage) {
                    // 305 is the mileage request code and 304 the model one. AppConstants must
                    // hold a screen here, because it is cast to ActivityController.
                    booking.openEditor((ActivityController) AppConstants.mileageActivity, ActivitySelectMileage.class, 305);
                } else if (view.getId() == R.id.tvModel) {
                    booking.openEditor((ActivityController) AppConstants.selectCarActivity, ActivitySelectCar.class, 304);
                }
                // Taps on views other than tvMileage and tvModel do nothing.
                break;
            }
        }
    }
}
