/*
 * "How to earn points" screen. After the header setup it shows the loading overlay and sends one
 * GET request through the app-wide Volley queue. EarnPointsResponseListener holds nine TextViews
 * for tier names, tier points, the reward overview, the redeem process and contact info. It is
 * wrapped twice: StringResponseForwarder for success and ErrorForwarder for failure, so both
 * outcomes reach the same object. The language is sent as a query parameter.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.util.AppController;

import java.util.HashMap;

import app.click.EarnPointsResponseListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;
import app.util2.AuthStringRequest;
import app.util2.ErrorForwarder;
import app.util2.StringResponseForwarder;

public class ActivityEarnPoints extends ActivityController {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_points);

        // Apply status bar and window styling
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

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

        imgBack.setOnClickListener(new BackClickListener(11, this));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        txtTitle.setText(getString(R.string.how_to_earn_points));

        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        taggedHolder.applyFontToView(this, txtTitle, 1);

        // The overlay is raised before the views are looked up and the request is built, so it
        // covers the whole wait.
        showLoading();

        TextView txtReward = findViewById(R.id.tv_reward_overview);
        TextView txtSilver = findViewById(R.id.tv_silver);
        TextView txtGold = findViewById(R.id.tv_gold);
        TextView txtPlatinum = findViewById(R.id.tv_platinum);
        TextView txtSilverPoints = findViewById(R.id.tv_silver_points);
        TextView txtGoldPoints = findViewById(R.id.tv_gold_points);
        TextView txtPlatinumPoints = findViewById(R.id.tv_platinum_points);
        TextView txtRedeemProcess = findViewById(R.id.tv_redeem_process);
        TextView txtContactInfo = findViewById(R.id.tv_contact_info);

        // Reads the same stored language code that ActivityController used for the locale.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

        // Convert language if Khmer
        String languageSend = language.equals("km") ? "km-KH" : language;

        // A stored "km" is sent as "km-KH", and any other code is sent unchanged. The parameter
        // name here is strings[259], not strings[6].
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[259], languageSend);
        String endpoint = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[235] + "/" + AppConstants.strings[237];
        String queryString = ApiUtils.buildQueryString(params);
        // The query string from buildQueryString is appended after "?". With a single parameter
        // this gives a URL of the form endpoint?name=km-KH.
        String url = endpoint + "?" + queryString;

        EarnPointsResponseListener listener = new EarnPointsResponseListener(this, txtSilver, txtGold, txtPlatinum, txtSilverPoints, txtGoldPoints, txtPlatinumPoints, txtReward, txtRedeemProcess, txtContactInfo);

        try {
            // AuthStringRequest is used instead of the ApiUtils helpers. This lets the retry
            // policy be set on the request before it is queued.
            AuthStringRequest request = new AuthStringRequest(
                    Request.Method.GET,
                    url,
                    new StringResponseForwarder(listener),
                    new ErrorForwarder(listener)
            );

            // Set RetryPolicy: 60 seconds timeout, 1 retry, backoff multiplier 1.0f
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000,
                    1, // number of retries
                    1.0f // backoff multiplier
            ));

            // The request runs on AppController's shared queue, and the listener is called back on
            // the main thread.
            AppController appController = AppController.getInstance();

            // Add the request to the queue
            appController.addToRequestQueue(request);

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
