/*
 * Drives the mileage step of a booking. onCreate sets up the shared header, stores the screen in
 * AppConstants.mileageActivity and posts a request keyed by the current id; the reply goes to a
 * SharedCallback in mode 3 around an i_2 handler with code 23. goToStation is the way forward.
 * With "is_edit" equal to "1" it returns RESULT_OK and closes with a fade. Otherwise it opens
 * ActivitySelectStation with a fresh map of four entries. showOtherMileDialog shows a borderless
 * dialog whose OK button gets a DialogOkListener carrying the given value.
 */
package com.braretix.fordcambodia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.i_2;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.SharedClickListener;
import app.click.SharedCallback;
import app.click.DialogOkListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

import app.state.AppState;

public class ActivitySelectMileage extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_mileage);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        AppConstants.mileageActivity = this;

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        // The back listener gets DEFAULT_CODE, which is 0. The sibling screens in this package
        // pass 2 to 6 to the same listener class.
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.select_mileage));

        ApiUtils apiUtils = ApiUtils.INSTANCE;
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[71];
        HashMap<String, String> params = new HashMap<>();
        // The request is keyed by AppState.current.id, so that value must already be set before
        // this screen opens.
        params.put(AppConstants.strings[70], AppState.current.id);

        // DEFAULT_CODE is 0, so the handler receives 23.
        i_2 handler = new i_2(DEFAULT_CODE + 23 , this);
        showLoading();
        apiUtils.sendRequestWithMethod(this, 1, url, params, new SharedCallback(this, 3, handler));
    }

    /**
     * Reads the "map" extra again from the current intent rather than keeping a copy from
     * onCreate.
     */
    public final void goToStation () {
        try {
            Intent mIntent = getIntent();
            HashMap<String, String> map = null;
            if (mIntent != null) {
                String key = "map";
                try {
                    map = (HashMap) mIntent.getSerializableExtra(key);
                }catch (Exception e) {
                    e.getMessage();
                }
            }

            if (map.get("is_edit").equals("1")) {
                // The result is set before the fade finish, so RESULT_OK reaches whichever screen
                // started this one for a result.
                setResult(RESULT_OK);
                ApiUtils.finishActivityWithFade(this);
            }else {
                // A new booking goes on to the station screen with one entry set to "0" and three
                // empty ones. These are the same four entries the fallback below sends under the
                // "map" extra.
                HashMap<String, String> obj = new HashMap<>();
                obj.put(AppConstants.strings[245], "0");
                obj.put(AppConstants.strings[35], "");
                obj.put(AppConstants.strings[208], "");
                obj.put(AppConstants.strings[7], "");
                ApiUtils.INSTANCE.openActivity(this, ActivitySelectStation.class, obj);
            }
        }catch (Exception e) {
            HashMap<String, String> obj = new HashMap<>();
            obj.put(AppConstants.strings[245], "0");
            obj.put(AppConstants.strings[35], "");
            obj.put(AppConstants.strings[208], "");
            obj.put(AppConstants.strings[7], "");
            try {
                Intent intent = new Intent(this, ActivitySelectStation.class);
                intent.putExtra("map", obj);
                this.startActivity(intent);
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }catch (Exception e2) {

            }
            e.getMessage();
        }
    }

    /**
     * Shows a dialog for entering another mileage. The title bar is removed and the window
     * background made transparent, so only the layout's own shape shows. setCancelable(true) lets
     * the back key dismiss it.
     */
    public final void showOtherMileDialog(String value) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_other_mile);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        View view = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        // The font pass runs on the dialog's content, so it has to follow the dialog's
        // setContentView.
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        // The OK listener receives both this activity and the dialog along with value. Cancel
        // hands only the dialog to SharedClickListener with code 1.
        dialog.findViewById(R.id.btnOk).setOnClickListener(new DialogOkListener(this, dialog, value, 1));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new SharedClickListener(1, dialog));
        dialog.show();
    }

}
