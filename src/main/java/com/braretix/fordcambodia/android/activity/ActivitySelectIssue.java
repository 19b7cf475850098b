/*
 * Builds the issue-selection screen. It sets up the shared header with a white status bar, a font
 * pass and a tinted back arrow wired to an IssueClickListener. It then sends one request with the
 * stored language and a fixed table entry, showing a loading state while a MessageDialog in mode 3
 * wraps an i_2 handler for the reply. The activity stores itself in the static
 * AppConstants.issueActivity. When the launching intent's "map" extra has "is_edit" equal to "1",
 * the next button reads OK and the mileage field is prefilled from AppState.current.mileageValue.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.i_2;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.IssueClickListener;
import app.click.MessageDialog;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

import app.state.AppState;

public class ActivitySelectIssue extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_issue);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // The font pass walks the content view that setContentView has just inflated, so it has to
        // come after that call.
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        AppConstants.issueActivity = this;

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        // The back arrow uses IssueClickListener with 1, and the card below uses the same listener
        // class with 0.
        iv_back.setOnClickListener(new IssueClickListener(this, 1));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.select_issue));

        ApiUtils apiUtils = ApiUtils.INSTANCE;
        // The stored language is read and sent under the same table key it was saved with, so the key
        // in the request and the key in storage must stay in step.
        String language = apiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[7], AppConstants.strings[60]);
        // DEFAULT_CODE is 0, so the handler receives 0 + 22 = 22.
        i_2 handler = new i_2(DEFAULT_CODE + 22 , this);
        // Loading is shown before the request goes out, so the indicator is up for the whole round
        // trip.
        showLoading();
        apiUtils.sendRequestWithMethod(this, 1, url, params, new MessageDialog(this, 3, handler));

        findViewById(R.id.cardView).setOnClickListener(new IssueClickListener(this, 0));

        // The edit check has its own try. A missing intent, a missing "map" extra, or a map
        // without "is_edit" ends in the catch and leaves the screen in its plain state, without
        // stopping onCreate.
        try {
            Intent intent = getIntent();
            HashMap<String, String> map = null;
            if (intent != null) {
                String key = "map";
                try {
                    map = (HashMap) intent.getSerializableExtra(key);
                }catch (Exception e) {
                    e.getMessage();
                }
            }

            // Only the exact string "1" switches to edit mode. Any other value keeps the default
            // button text and an empty mileage field.
            if (map.get("is_edit").equals("1")) {
                TextView tvNext = findViewById(R.id.tvNext);
                tvNext.setText(getString(R.string.ok));
                EditText editText = findViewById(R.id.edtMile);
                editText.setText(AppState.current.mileageValue);
            }
        }catch (Exception e) {
            e.getMessage();
        }
    }

}
