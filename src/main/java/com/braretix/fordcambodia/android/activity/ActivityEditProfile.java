/*
 * Builds a form in code with two fields pre-filled from the stored files and a save button. Save
 * checks the input, writes both files, returns RESULT_OK and closes with a fade.
 */
package com.braretix.fordcambodia.android.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braretix.fordcambodia.android.R;

import app.util2.ApiUtils;

/**
 * Edits the profile fields the app stores: the name (file "name") and the phone number (file
 * "info", the number login and the requests read). Save stores both and closes the screen.
 */
public class ActivityEditProfile extends ActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText name = new EditText(this);
        name.setHint(R.string.hint_name);
        // The fields start from the stored values, so an untouched save writes the same values
        // back.
        name.setText(ApiUtils.readDecryptedFile(this, "name"));
        final EditText phone = new EditText(this);
        phone.setHint(R.string.hint_phone);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setText(ApiUtils.readDecryptedFile(this, "info"));
        Button save = new Button(this);
        save.setText(R.string.ok);
        // Inside the lambda, this is the activity, which the dialog, the file writes and the
        // finish all take.
        save.setOnClickListener(v -> {
            // Both fields must be non-empty. The text is not trimmed, so a space alone passes, and
            // nothing is written when the check fails.
            if (name.getText().toString().isEmpty() || phone.getText().toString().isEmpty()) {
                ApiUtils.showConfirmDialog(this, getString(R.string.warning), getString(R.string.ok), getString(R.string.require_input));
                return;
            }
            ApiUtils.saveEncryptedFile(this, "name", name.getText().toString());
            ApiUtils.saveEncryptedFile(this, "info", phone.getText().toString());
            // The result is set before finishing so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            ApiUtils.finishActivityWithFade(this);
        });
        ViewGroup.LayoutParams wide = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(name, wide);
        // Each view gets its own copy of the params rather than sharing one object.
        root.addView(phone, new ViewGroup.LayoutParams(wide));
        root.addView(save, new ViewGroup.LayoutParams(wide));
        setContentView(root);
    }
}
