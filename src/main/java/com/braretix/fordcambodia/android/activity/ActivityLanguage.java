/*
 * Runs the language picker. onCreate styles the toolbar, hides search and the logo, and wires the
 * Khmer and English radio buttons and their rows to listeners that each receive the stored
 * language and the opposite button. updateRadioSelection sets the checked button from the stored
 * value. showChangeLanguageDialog opens a confirm dialog whose LoginCallback kind 27 carries the
 * chosen language.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.click.LanguageClickListener;
import app.click.LanguageSwitchListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

import callback.LoginCallback;

public class ActivityLanguage extends ActivityController {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        // MULTIPLY blends the dark primary color into the arrow image.
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(new BackClickListener(17, this));
        findViewById(R.id.iv_ford).setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.language));
        RadioButton btnEn = findViewById(R.id.rdo_english);
        RadioButton btnKh = findViewById(R.id.rdo_khmer);
        // Read once here, so the listeners keep this value even if the stored language changes
        // later.
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        ConstraintLayout layoutEn = findViewById(R.id.constrain_en);
        ConstraintLayout layoutKh = findViewById(R.id.constrain_km);
        // Khmer controls use kind 0 and English controls kind 1. Each button listener gets the
        // other button, and each row listener gets the other button followed by its own.
        btnKh.setOnClickListener(new LanguageClickListener(this, lang, btnEn, 0));
        layoutKh.setOnClickListener(new LanguageSwitchListener(this, lang, btnEn, btnKh, 0));
        btnEn.setOnClickListener(new LanguageClickListener(this, lang, btnKh, 1));
        layoutEn.setOnClickListener(new LanguageSwitchListener(this, lang, btnKh, btnEn, 1));
        updateRadioSelection();
    }

    public final void showChangeLanguageDialog(String language) {
        ApiUtils.showInfoDialogWithCallback(this, this.getString(R.string.change_language),
        this.getString(R.string.cancel), new LoginCallback(27, this, language, false));
    }

    public final void updateRadioSelection() {
        RadioButton btnEn = findViewById(R.id.rdo_english);
        RadioButton btnKh = findViewById(R.id.rdo_khmer);
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        // Khmer is the default: "km" or an empty stored value checks Khmer, and any other value,
        // such as "en", checks English.
        if (lang.equals("km") || lang.isEmpty()) {
            btnEn.setChecked(false);
            btnKh.setChecked(true);
        } else{
            btnEn.setChecked(true);
            btnKh.setChecked(false);
        }
    }
}
