package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braretix.fordcambodia.android.R;

import java.io.Serializable;

import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Takes the code of a loyalty QR (typed, as this screen has no camera reader) and returns it with
 * RESULT_OK under [224]: ActivitySavingPoints opens it with request code 11 for a plain scan and 12
 * for an exchange, whose item (extra [9]) is passed back beside the code. Back returns
 * RESULT_CANCELED.
 */
public class ActivityRewardsQrScan extends ActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText code = new EditText(this);
        code.setHint(R.string.redeem_code);
        Button done = new Button(this);
        done.setText(R.string.ok);
        done.setOnClickListener(v -> {
            // The code is trimmed, so input of only spaces counts as empty and is refused.
            String value = code.getText().toString().trim();
            if (value.isEmpty()) {
                ApiUtils.showConfirmDialog(this, getString(R.string.warning), getString(R.string.ok), getString(R.string.require_input));
                return;
            }
            Intent result = new Intent().putExtra(AppConstants.strings[224], value);
            // The item goes back only when the caller sent one, as an exchange (request 12) does.
            // A plain scan returns the code alone.
            Serializable item = getIntent().getSerializableExtra(AppConstants.strings[9]);
            if (item != null) {
                result.putExtra(AppConstants.strings[9], item);
            }
            // The result is set before finishing so the caller's onActivityResult receives the
            // code.
            setResult(RESULT_OK, result);
            ApiUtils.finishActivityWithFade(this);
        });
        ViewGroup.LayoutParams wide = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each view gets its own copy of the params.
        root.addView(code, wide);
        root.addView(done, new ViewGroup.LayoutParams(wide));
        setContentView(root);
    }
}
