/*
 * Shows the assistant screen: a toolbar with a back button and the localized assistant title, then
 * one request for its content. loadAssistant posts the stored language and the strings[104] value
 * to the common strings[0] + strings[1] + strings[5] endpoint. The response is handled by a
 * notification.ActivityBase built with the number 9 and this activity.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import notification.ActivityBase;

import java.util.HashMap;

import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityAssistant extends ActivityController {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assitant);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // The back listener uses the number 8 here.
        ivBack.setOnClickListener(new BackClickListener(8, this));
        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.assistant));
        // The request is sent only after the toolbar and font are in place, so the loading
        // indicator shows over a finished layout.
        loadAssistant();
    }

    public final void loadAssistant(){
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        request.put(AppConstants.strings[7], AppConstants.strings[104]);
        // Unlike the other screens, this one calls showLoading and the send directly instead of
        // going through a requestData helper.
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, request, new ActivityBase(9, this));
    }


}
