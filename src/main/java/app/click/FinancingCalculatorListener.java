/*
 * Click handler for the financing calculator: mode 0 works out a loan's down payment and monthly
 * installment from the form, and any other mode goes back. The calculation hides the keyboard and
 * then requires the price, the down-payment percentage and the rate, checked in that order. It
 * reads the term as years plus months, counting blanks as zero. Results are formatted as US
 * dollars, and the result panel is resized and made visible.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator;

import java.text.NumberFormat;
import java.util.Locale;

public final class FinancingCalculatorListener implements View.OnClickListener {
    public final int mode;
    public final ActivityFinancingCalculator calculator;

    public FinancingCalculatorListener(ActivityFinancingCalculator calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final int DEFAULT_INDEX = ActivityFinancingCalculator.DEFAULT_INDEX;

                EditText amountInput = (EditText) calculator.findViewById(R.id.edtAmount);
                EditText downPayInput = (EditText) calculator.findViewById(R.id.edtDownPay);
                EditText interestRateInput = (EditText) calculator.findViewById(R.id.edtRate);
                EditText yearsInput = (EditText) calculator.findViewById(R.id.edtYear);
                EditText monthsInput = (EditText) calculator.findViewById(R.id.edtMonth);
                TextView downPayResult = (TextView) calculator.findViewById(R.id.tvDownPay);
                TextView monthlyResult = (TextView) calculator.findViewById(R.id.tvMonthlyPay);

                // getCurrentFocus returns null when no view has focus. The exception that follows
                // is caught, so the calculation still goes ahead.
                try {
                    ((InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(calculator.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.getMessage();
                }

                // Only the first empty required field gets an error, so a form missing all three
                // marks just the price field.
                if (amountInput.getText().toString().isEmpty()) {
                    String requiredMsg = calculator.getString(R.string.require_input);
                    amountInput.setError(requiredMsg);
                } else if (downPayInput.getText().toString().isEmpty()) {
                    String requiredMsg2 = calculator.getString(R.string.require_input);
                    downPayInput.setError(requiredMsg2);
                } else if (interestRateInput.getText().toString().isEmpty()) {
                    String requiredMsg3 = calculator.getString(R.string.require_input);
                    interestRateInput.setError(requiredMsg3);
                } else {
                    double carPrice = ActivityFinancingCalculator.parseAmount(amountInput.getText().toString());
                    double downPayPercentage = ActivityFinancingCalculator.parseAmount(downPayInput.getText().toString());
                    double interestRate = ActivityFinancingCalculator.parseAmount(interestRateInput.getText().toString());

                    String years = yearsInput.getText().toString().isEmpty() ? "0" : yearsInput.getText().toString();
                    String months = monthsInput.getText().toString().isEmpty() ? "0" : monthsInput.getText().toString();
                    int loanYears = Integer.parseInt(years);
                    int remainingMonths = Integer.parseInt(months);

                    // A term of zero months would make the division below blow up, so the click
                    // stops here and neither result is updated.
                    if (loanYears == 0 && remainingMonths == 0) break;

                    // The down payment is entered as a percent of the price: 20 on a price of
                    // 30000 gives 6000.
                    double downPaymentAmount = (downPayPercentage / 100) * carPrice;
                    // The en-US locale fixes the output to dollars whatever the device locale, so
                    // 6000 shows as $6,000.00.
                    downPayResult.setText(NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(downPaymentAmount));

                    // An annual rate of 6 becomes 0.06 / 12 = 0.005 per month.
                    double monthlyInterestRate = (interestRate / 100) / 12;

                    // A term of 2 years and 6 months gives 30 payments.
                    int totalMonths = loanYears * 12 + remainingMonths;
                    // The financed amount is the price less the down payment, so 30000 − 6000 =
                    // 24000. With interest, the installment is L·r / (1 − (1 + r)^−n); for 24000
                    // at r = 0.005 over 30 months that comes to about 863.5.
                    double loanAmount = carPrice - downPaymentAmount;
                    // Without interest the loan is simply split evenly over the months
                    double monthlyPayment = monthlyInterestRate == 0
                            ? loanAmount / totalMonths
                            : (loanAmount * monthlyInterestRate) / (1 - Math.pow(1 + monthlyInterestRate, -totalMonths));

                    monthlyResult.setText(NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(monthlyPayment));

                    LinearLayout resultContainer = (LinearLayout) calculator.findViewById(R.id.linearResult);
                    resultContainer.getLayoutParams().height = ApiUtils.getExtraLargeWidth(calculator);
                    resultContainer.setVisibility(View.VISIBLE);
                }
                break;

            default:
                final int DEFAULT_CODE = ActivityFinancingCalculator.DEFAULT_INDEX;
                calculator.onBackPressed();
                break;
        }
    }
}
