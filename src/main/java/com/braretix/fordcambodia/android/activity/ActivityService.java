/*
 * Opens the service screen. After the shared header setup, with the back arrow on
 * SharedClickListener code 5, loadServices posts the stored language and a fixed table entry. The
 * reply goes straight to a CallbackDispatcher with code 18, with no MessageDialog or
 * SharedCallback around it as the sibling screens use. Unlike them, this screen stores no static
 * reference to itself.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import app.dispatch2.CallbackDispatcher;

import java.util.HashMap;

import app.click.SharedClickListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityService extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, view, 1);


        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE + 5, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.service));

        // The request is sent only after the header views are set up.
        loadServices();
    }

    /**
     * Public, so it can be called again to reload. Each call shows loading and sends a fresh
     * request with a new dispatcher.
     */
    public final void loadServices() {
        ApiUtils apiUtils = ApiUtils.INSTANCE;
        String language = apiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[7], AppConstants.strings[33]);

        // DEFAULT_CODE is 0, so the dispatcher receives 18.
        CallbackDispatcher handler = new CallbackDispatcher(DEFAULT_CODE + 18 , this);
        showLoading();
        apiUtils.sendRequestWithMethod(this, 1, url, params, handler);
    }
}
