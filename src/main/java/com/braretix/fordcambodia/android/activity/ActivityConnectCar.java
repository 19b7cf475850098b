/*
 * User-guide screen. After the standard header setup it posts one request for the guide content.
 * The saved language code and a fixed value taken from strings[101] go as form parameters. The
 * response is handed to CallbackDispatcher with the number 11 and this activity. The loading
 * overlay from ActivityController is shown just before the request is sent.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.dispatch2.CallbackDispatcher;

import java.util.HashMap;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

/**
 * Activity for connecting a car; displays the user guide.
 */
public class ActivityConnectCar extends ActivityController {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_car);

        // Apply status bar and window styling
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, rootView, 1);

        // Setup header views
        TextView txtTitle = findViewById(R.id.tv_title);
        ImageView imgFord = findViewById(R.id.iv_ford);
        ImageView imgSea = findViewById(R.id.iv_search);
        ImageView imgBack = findViewById(R.id.iv_back);

        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        imgBack.setColorFilter(
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                PorterDuff.Mode.MULTIPLY
        );

        imgBack.setOnClickListener(new BackClickListener(10, this));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        // Unlike ActivityAssistantDetail, the title comes from a string resource, so it follows
        // the locale applied in super.onCreate.
        txtTitle.setText(getString(R.string.home_user_guide));

        // Load user guide
        loadGuideData();
    }

    /**
     * Builds the URL by joining strings[0], strings[1] and strings[5] with no separator. It reads
     * the language from the same encrypted key, strings[6], that ActivityController uses for the
     * locale, and sends the request as a POST through the ApiUtils singleton.
     */
    public final void loadGuideData() {
        ApiUtils api = ApiUtils.INSTANCE;
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];

        HashMap<String, String> params = new HashMap<>();
        // The parameter name and the storage key are the same constant, strings[6], so the server
        // gets the stored code unchanged.
        params.put(AppConstants.strings[6], lang);
        params.put(AppConstants.strings[7], AppConstants.strings[101]);

        // The overlay goes up before the request starts, so the screen is covered for the whole
        // time the request is in flight.
        showLoading();
        api.sendRequestWithMethod(this, Request.Method.POST, url, params, new CallbackDispatcher(11, this));
    }
}
