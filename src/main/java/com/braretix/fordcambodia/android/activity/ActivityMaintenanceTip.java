/*
 * Shows a list of maintenance tips under a header that has only a back arrow and a title taken
 * from the intent's string map. onCreate sends two POST requests to the same endpoint through
 * postRequest. The first has the action value strings[34] and is answered by
 * MaintenanceTipCallback with code 0. The second is built by fetchTips with an empty key and is
 * answered with code 1. postRequest shows the loading indicator and wraps each callback in a
 * MessageDialog. showTypeDialog turns a JSON array into picker labels and hands them to
 * ConfirmAction.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.dispatch5.ConfirmAction;

import java.util.HashMap;

import app.click.MaintenanceTipCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.callback.ResponseCallback;

import app.util2.ApiUtils;
import app.util2.AppConstants;

import app.click.MessageDialog;

public class ActivityMaintenanceTip extends ActivityController {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_tip);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new BackClickListener(19, this));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        // The launching intent must carry a serializable HashMap under "map". A failed cast is
        // swallowed, and hashMap stays null.
        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }

        tv_title.setText(hashMap.get(AppConstants.strings[18]));

        // The stored language is read with key strings[6], and the same key names the language
        // parameter in the request.
        String str_language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> postValue = new HashMap<String, String>();
        postValue.put(AppConstants.strings[6], str_language);
        postValue.put(AppConstants.strings[7], AppConstants.strings[34]);

        postRequest(postValue, new MaintenanceTipCallback(this, DEFAULT_CODE));
        // Each request calls showLoading on its own, and the two are sent back to back without
        // waiting for the first reply.
        fetchTips("");
    }

    public final void showTypeDialog(JSONArray typeArray) {
        try {
            RelativeLayout view = findViewById(R.id.view);
            TextView tvType = findViewById(R.id.tv_type);
            // The array has one slot more than typeArray. Index 0 holds the "all types" label and
            // entry i goes to slot i + 1, so three types give four labels. A malformed entry ends
            // the loop in the catch, and no listener is attached.
            String[] typeArr = new String[typeArray.length() + 1];
            typeArr[0] = getString(R.string.all_type);
            for (int i = 0; i < typeArray.length(); i++) {
                JSONObject jsonObject = typeArray.getJSONObject(i);
                typeArr[i + 1] = jsonObject.getString(AppConstants.strings[35]);
            }
            ApiUtils.setClickListener(this, view, tvType, typeArr, new ConfirmAction(this, 8, typeArray));
        } catch(Exception ex) {
            ex.getMessage();
        }
    }

    public final void postRequest(HashMap<String, String> postValue, ResponseCallback callback) {
        // Both shown callers use this one URL, so requests differ only in their parameter map and
        // callback.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, postValue, new MessageDialog(this, 26, callback));
    }

    public final void fetchTips(String key) {
        String str_language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> postValue = new HashMap<String, String>();
        postValue.put(AppConstants.strings[6], str_language);
        // The key is appended to strings[36] with no separator, so an empty key sends strings[36]
        // alone.
        postValue.put(AppConstants.strings[7], AppConstants.strings[36] + key);
        postRequest(postValue, new MaintenanceTipCallback(this, 1));
    }

}
