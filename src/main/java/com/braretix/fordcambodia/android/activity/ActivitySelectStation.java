/*
 * Lists service stations for a booking. onCreate sends the stored language and a fixed table
 * entry, and the reply goes through a MessageDialog in mode 4 to a StationResultCallback bound to
 * this activity. The screen stores itself in AppConstants.stationActivity and clears that field on
 * destroy. getIntentMap exposes the "map" extra sent by the previous screen. When a screen started
 * with request code 15 returns RESULT_OK, this screen passes RESULT_OK up and closes too, so the
 * chain above it can unwind in one go.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.SharedClickListener;
import app.click.StationResultCallback;
import app.click.MessageDialog;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivitySelectStation extends ActivityController {
    public final static int DEFAULT_CODE = 0;
    public String pendingValue;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 15 together with RESULT_OK is handled. A cancel, or any other request
        // code, leaves this screen open.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            try {
                finish();
                // The fade is requested right after finish so it applies to this screen's exit.
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_station);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        AppConstants.stationActivity = this;

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        // DEFAULT_CODE + 3 gives 3, the code the shared back listener receives for this screen.
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE + 3, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.service_station));

        ApiUtils apiUtils = ApiUtils.INSTANCE;
        String language = apiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        params.put(AppConstants.strings[7], AppConstants.strings[77]);

        StationResultCallback handler = new StationResultCallback(this);
        showLoading();
        apiUtils.sendRequestWithMethod(this, 1, url, params, new MessageDialog(this, 4, handler));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static reference set in onCreate goes with this screen, unless a newer one took it.
        if (AppConstants.stationActivity == this) {
            AppConstants.stationActivity = null;
        }
    }

    /**
     * Returns null when there is no intent or no "map" extra. It also returns null when the extra
     * is not a HashMap, because the failed cast is caught. Callers must check for null.
     */
    public final HashMap<String, String> getIntentMap(){
        Intent intent = getIntent();
        if (intent != null) {
            String key = "map";
            try {
                return (HashMap) intent.getSerializableExtra(key);
            }catch (Exception e) {
                e.getMessage();
            }
        }
        return null;
    }

}
