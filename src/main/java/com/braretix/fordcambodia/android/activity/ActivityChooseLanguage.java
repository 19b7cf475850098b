/*
 * Language picker that runs before the base ActivityController. It extends AppCompatActivity
 * directly, so no saved locale is applied to it. It stores itself in
 * AppConstants.chooseLanguageActivity and blanks the encrypted "notification_badge" value. It then
 * wires two buttons to ChooseLanguageClickListener with the indexes 0 (btnKm) and 1 (btnEn).
 * getIntentMap exposes whatever HashMap the launching Intent carried under "map".
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.ChooseLanguageClickListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

/**
 * Language picker; each button passes its index (0 or 1) to ChooseLanguageClickListener.
 */
public class ActivityChooseLanguage extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        // Apply font to root view
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, contentView, 1);

        // Set current activity and clear notification badge
        AppConstants.chooseLanguageActivity = this;
        // Writing an empty string overwrites any badge value stored by earlier runs.
        ApiUtils.saveEncryptedFile(this, "notification_badge", "");

        // Find language buttons
        View btnKm = findViewById(R.id.btnKm);
        View btnEn = findViewById(R.id.btnEn);

        btnKm.setOnClickListener(new ChooseLanguageClickListener(this, 0));
        btnEn.setOnClickListener(new ChooseLanguageClickListener(this, 1));
    }

    /**
     * Returns the "map" extra. It returns null when there is no Intent, when the extra is absent,
     * or when the cast to HashMap fails, so callers must handle null.
     */
    public final HashMap getIntentMap() {
        try {
            HashMap map = null;

            Intent intent = getIntent();
            if (intent != null) {
                try {
                    map = (HashMap) intent.getSerializableExtra("map");
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            return map;

        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
