/*
 * Sets up a loan payment calculator screen: a header with a back arrow, an amount field prefilled
 * from the launching intent's map, and listeners for the calculate and reset buttons and for focus
 * changes on the amount, down payment and rate fields. The work behind the buttons lives in the
 * listener classes wired up here. parseAmount is a shared helper that turns formatted field text
 * into a number.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ScreenClickListener;

import app.click.EditTextFocusListener;
import app.click.FinancingCalculatorListener;
import app.track.TaggedHolder;
import app.util2.AppConstants;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

public class ActivityFinancingCalculator extends ActivityController {
    public static final int DEFAULT_INDEX = 0;

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_calculator);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // The back arrow goes through onBackPressed rather than finish, so back handling in the
        // class hierarchy runs as it would for the system back key.
        iv_back.setOnClickListener(v -> onBackPressed());

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.load_pay));

        EditText edtAmount = findViewById(R.id.edtAmount);
        // The amount is prefilled from the intent map, so this screen also depends on being
        // started with the "map" extra.
        edtAmount.setText((CharSequence) getExtrasMap().get(AppConstants.strings[32]));

        // The calculate button gets this activity and the code 0.
        findViewById(R.id.btnCal).setOnClickListener(new FinancingCalculatorListener(this, 0));

        // Each focus listener gets its own index, 0 to 2, in the order amount, down payment, rate.
        findViewById(R.id.edtAmount).setOnFocusChangeListener(new EditTextFocusListener(0));
        findViewById(R.id.edtDownPay).setOnFocusChangeListener(new EditTextFocusListener(1));
        findViewById(R.id.edtRate).setOnFocusChangeListener(new EditTextFocusListener(2));
        // The reset button is handled by a ScreenClickListener built with code 5 and this
        // activity.
        findViewById(R.id.btnReset).setOnClickListener(new ScreenClickListener(5, this));
    }

    /**
     * For example "$12,500" becomes 12500.0, "7.5%" becomes 7.5, and a lone "$" strips to empty
     * and gives 0. Any other non-numeric text, such as letters or two decimal points, still makes
     * parseDouble throw NumberFormatException.
     */
    public static double parseAmount(String text) {
        // Strip dollar, comma and percent signs before parsing; empty input counts as 0
        text = text.replaceAll("[$,%]", "");
        return Double.parseDouble(text.isEmpty() ? "0" : text);
    }

    /**
     * Returns the intent's "map" extra, or null when there is no intent or reading it fails.
     */
    private HashMap getExtrasMap() {
        HashMap map = null;
        Intent intent = getIntent();

        if (intent == null) return map;

        try {
            map = (HashMap) intent.getSerializableExtra("map");
        } catch (Exception e) {
            e.getMessage();
        }

        return map;
    }
}
