/*
 * Chooses between the user-info form and a direct jump to another screen. It registers itself as
 * AppConstants.loginActivity, then reads the decrypted "info" file. When that file is empty, the
 * form is shown with a back arrow and a card click handler. Otherwise the stored name goes into
 * AppState.current, the screen named by the intent's code is opened, and this activity finishes
 * with a fade.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.click.ClickHandler;
import androidx.core.content.ContextCompat;
import app.state.AppState;
import app.track.TaggedHolder;
import app.util2.AppConstants;
import app.util2.ApiUtils;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

public class ActivityLogin extends ActivityController {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        // Assigned before either branch, so it is set even when this screen finishes at once.
        AppConstants.loginActivity = this;

        String userinfo = ApiUtils.readDecryptedFile(this, "info");

        if (userinfo.isEmpty()) {
            TextView txtTitle = findViewById(R.id.tv_title);
            ImageView ivFord = findViewById(R.id.iv_ford);
            ImageView ivSearching = findViewById(R.id.iv_search);
            ImageView ivBack = findViewById(R.id.iv_back);
            ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
            ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
            ivBack.setOnClickListener(new BackClickListener(18, this));
            ivFord.setVisibility(View.GONE);
            ivSearching.setVisibility(View.GONE);
            txtTitle.setText(getString(R.string.user_info));

            CardView cv = findViewById(R.id.cardView);
            cv.setOnClickListener(new ClickHandler(this, 3, cv));

            String storedPhone = ApiUtils.readDecryptedFile(this, "info");
            if (!storedPhone.isEmpty()) {
                EditText editText = findViewById(R.id.edtPhone);
                editText.setText(storedPhone);
            }
        } else {
            AppState.current.name = ApiUtils.readDecryptedFile(this, "name");

            // The strings[12] entry of the intent's "map" extra picks the target: "303"
            // ActivityVehicle, "304" ActivitySelectCar, "305" ActivityYourBooking, "306"
            // ActivitySavingPoints, "307" ActivityDiscountPartners. Any other code opens nothing,
            // yet the activity still finishes below. The extra and that entry must be present,
            // since they are used without a null check.
            if (getExtraMap().get(AppConstants.strings[12]).equals("303")) {
                ApiUtils.openActivity(this, ActivityVehicle.class, null);
            } else if (getExtraMap().get(AppConstants.strings[12]).equals("304")) {
                ApiUtils.openActivity(this, ActivitySelectCar.class, null);
            } else if (getExtraMap().get(AppConstants.strings[12]).equals("305")) {
                ApiUtils.openActivity(this, ActivityYourBooking.class, null);
            } else if (getExtraMap().get(AppConstants.strings[12]).equals("306")) {
                ApiUtils.openActivity(this, ActivitySavingPoints.class, null);
            } else if (getExtraMap().get(AppConstants.strings[12]).equals("307")) {
                ApiUtils.openActivity(this, ActivityDiscountPartners.class, null);
            }

            ApiUtils.finishActivityWithFade(this);
        }
    }

    /**
     * Returns the intent's "map" extra as a HashMap, or null when there is no intent, no such
     * extra, or the extra is not a HashMap (the cast failure is caught). Each call reads the extra
     * again, so the chain above may read it up to five times.
     */
    public final HashMap getExtraMap() {
        HashMap data = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                data = (HashMap) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return data;
    }
}
