/*
 * Opens the financing calculator with a one-entry map and fills its five fields through one
 * helper, which also presses the calculate button. One test checks the down payment and the
 * monthly payment worked out from a formatted price. The other checks that an empty down payment
 * marks only that field with the required-input error.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator;

import org.junit.Test;

import java.util.HashMap;

import app.util2.AppConstants;

// Issue 24: the calculator as the home tile opens it (price "0" in the map).
public class FinancingCalculatorTest extends AppTest {
    private ActivityFinancingCalculator fill(String price, String downPay, String rate, String years, String months) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.strings[32], "0");
        // Each call opens a new activity, so no field keeps text from an earlier fill.
        ActivityFinancingCalculator calc = open(ActivityFinancingCalculator.class, new Intent().putExtra("map", map));
        ((EditText) calc.findViewById(R.id.edtAmount)).setText(price);
        ((EditText) calc.findViewById(R.id.edtDownPay)).setText(downPay);
        ((EditText) calc.findViewById(R.id.edtRate)).setText(rate);
        ((EditText) calc.findViewById(R.id.edtYear)).setText(years);
        ((EditText) calc.findViewById(R.id.edtMonth)).setText(months);
        calc.findViewById(R.id.btnCal).performClick();
        return calc;
    }

    // 18,000 borrowed at 6 % a year over 60 months: 18000 * 0.005 / (1 - 1.005^-60) = 347.99.
    @Test
    public void computesTheMonthlyPayment() {
        // Ten percent down on 20,000 is 2,000, leaving 18,000; the dollar sign and comma in the
        // price are accepted. Five years with the months field empty gives the 60 months of the
        // formula.
        ActivityFinancingCalculator calc = fill("$20,000", "10", "6", "5", "");
        assertEquals("$2,000.00", ((TextView) calc.findViewById(R.id.tvDownPay)).getText().toString());
        assertEquals("$347.99", ((TextView) calc.findViewById(R.id.tvMonthlyPay)).getText().toString());
    }

    @Test
    public void refusesAnEmptyDownPayment() {
        ActivityFinancingCalculator calc = fill("20000", "", "6", "5", "0");
        assertEquals(calc.getString(R.string.require_input), ((EditText) calc.findViewById(R.id.edtDownPay)).getError().toString());
        // The error sits on the empty field alone, so a price that is filled stays unmarked.
        assertNull(((EditText) calc.findViewById(R.id.edtAmount)).getError());
    }
}
