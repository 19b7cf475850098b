/*
 * Lists the user's cars and moves on once one is chosen. onCreate sets up the header, requests the
 * car list and keeps this activity in AppConstants.selectCarActivity. requestCarList sends the
 * language and a code derived from the stored "info" value, and the reply passes through
 * MessageDialog to an i_2 handler. onCarSelected either returns RESULT_OK to the caller when the
 * incoming "map" extra marks an edit, or opens ActivitySelectService. A RESULT_OK for request 301
 * reloads the list.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.i_2;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.CarSelectClickListener;
import app.click.MessageDialog;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivitySelectCar extends ActivityController {
    public static final int DEFAULT_INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        taggedHolder.applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView textView = (TextView) findViewById(R.id.tv_title);
        ImageView img_for = findViewById(R.id.iv_ford);
        ImageView img_search = findViewById(R.id.iv_search);
        ImageView back = findViewById(R.id.iv_back);
        back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        back.setOnClickListener(new CarSelectClickListener(this, 0));
        img_for.setVisibility(View.GONE);
        img_search.setVisibility(View.GONE);
        textView.setText(getString(R.string.select_car));

        String info = ApiUtils.readDecryptedFile(this, "info");

        if (info.startsWith("0")) {
            info = info.substring(1);
        }

        requestCarList();

        View btn_add = findViewById(R.id.btnAdd);
        btn_add.setOnClickListener(new CarSelectClickListener(this, 1));
        // A static reference to this screen is kept in AppConstants so code outside this activity can
        // reach it.
        AppConstants.selectCarActivity = this;
    }

    /**
     * This runs from onCreate and again after request 301 succeeds; each call shows loading and
     * sends a fresh request.
     */
    public final void requestCarList() {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];

        HashMap<String, String> params = new HashMap<>();

        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        params.put(AppConstants.strings[6], language);

        String info = ApiUtils.readDecryptedFile(this, "info");
        // At most one leading "0" is dropped before the prefix is attached; for example, "0123"
        // becomes prefix + "123", while "123" is sent as is.
        params.put(AppConstants.strings[7], AppConstants.strings[69] + (info.startsWith("0") ? info.substring(1) : info));

        i_2 responseHandler = new i_2(21, this);
        showLoading();
        // The request uses method 1, and MessageDialog wraps the i_2 handler that receives the
        // reply.
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new MessageDialog(this, 2, responseHandler));
    }

    /**
     * Chooses where a car pick leads, based on the "is_edit" entry of the Serializable "map"
     * extra.
     */
    public final void onCarSelected() {
        try {
            Intent i = getIntent();
            HashMap<String, String> mydata = null;

            if (i != null) {
                try {
                    // If the extra is not a HashMap, the cast throws and is caught here, so mydata
                    // stays null.
                    mydata = (HashMap<String, String>) i.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // A null mydata or a missing "is_edit" throws here and lands in the outer catch, which
            // starts ActivitySelectService directly with a fade. A value of "1" returns RESULT_OK
            // and closes with a fade; any other value opens ActivitySelectService through
            // ApiUtils.
            if (mydata.get("is_edit").equals("1")) {
                setResult(RESULT_OK);
                ApiUtils.finishActivityWithFade(this);
            } else {
                ApiUtils.openActivity(this, ActivitySelectService.class, null);
            }

        } catch (Exception e) {
            try {
                Intent i = new Intent(this, ActivitySelectService.class);
                startActivity(i);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception ignored) {
            }
            e.getMessage();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request code 301 triggers a reload; other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 301) {
                requestCarList();
            }
        }
    }
}
