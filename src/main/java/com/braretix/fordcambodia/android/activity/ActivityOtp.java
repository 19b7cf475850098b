/*
 * Runs the code-verification step: it shows the number the code was sent to, taken from the intent
 * map under strings[51], and starts a resend countdown. The back arrow, the card and the resend
 * link each get an OtpClickListener, with codes 0, 1 and 2. startResendTimer swaps the resend row
 * for the countdown text and hands both views to OtpResendTimer. requestOtp posts the stored
 * language to a second endpoint and routes the reply to ActivityBase with code 12.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import notification.ActivityBase;

import java.util.HashMap;

import app.click.OtpClickListener;
import app.click.OtpResendTimer;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityOtp extends ActivityController {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = findViewById(R.id.tv_title);

        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new OtpClickListener(this, DEFAULT_CODE));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.verify_code));

        TextView tvSendTo = findViewById(R.id.tvSendTo);
        // getIntentMap is dereferenced directly, so the intent must carry the map. The label reads
        // as "<send to> <number>".
        tvSendTo.setText(String.format("%s %s", getString(R.string.send_to), getIntentMap().get(AppConstants.strings[51])));

        View cardView = findViewById(R.id.cardView);
        cardView.setOnClickListener(new OtpClickListener(this, 1));

        startResendTimer();

        View tvReSend = findViewById(R.id.tvReSend);
        tvReSend.setOnClickListener(new OtpClickListener(this, 2));
    }

    /**
     * Returns null when there is no intent or when the "map" extra cannot be cast. The error is
     * swallowed.
     */
    public final HashMap<String, String> getIntentMap() {
        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return hashMap;
    }

    public final void startResendTimer() {
        TextView tvCount = findViewById(R.id.tvCount);
        LinearLayout linearResend = findViewById(R.id.linearResend);
        tvCount.setVisibility(View.VISIBLE);
        linearResend.setVisibility(View.GONE);
        // A fresh timer starts on every call and no reference to it is kept, so this method cannot
        // cancel an earlier countdown.
        new OtpResendTimer(this, tvCount, linearResend).start();
    }

    public final void requestOtp() {
        showLoading();
        // The endpoint path is strings[173] and strings[181] joined by '/', after the shared base
        // of strings[0] and strings[1].
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[173] + '/' + AppConstants.strings[181];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> postValue = new HashMap<String, String>();
        postValue.put(AppConstants.strings[6], language);
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, postValue, new ActivityBase(12, this));
    }

}
