/*
 * Shows one partnership entry. The header gets a back arrow and a title from the intent map's
 * strings[35] value, and the custom font is applied only to that title. It then posts a JSON body
 * holding the entry's id to a separate service URL that carries a language query parameter. The
 * reply goes to e, along with the image, title, description and date views it fills. Any failure
 * while building or sending the request is swallowed.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.e;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityPartnershipDetail extends ActivityController {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partnership_detail);

        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new BackClickListener(21, this));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        // The intent map is required: it is read here for the title and read again below for the
        // id.
        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }

        tv_title.setText(hashMap.get(AppConstants.strings[35]));
        TaggedHolder.getInstance().applyFontToView(this, tv_title, 1);

        try {
            showLoading();
            ImageView iv_partner = (ImageView) findViewById(R.id.iv_partner);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            TextView tv_date_time = (TextView) findViewById(R.id.tv_date_time);
            TextView tv_description_detail = (TextView) findViewById(R.id.tv_description_detail);

            JSONObject jsonObject = new JSONObject();
            HashMap<String, String> extras = null;
            Intent requestIntent = getIntent();
            if (requestIntent != null) {
                try {
                    extras = (HashMap<String, String>) requestIntent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // The body has a single field: the map's strings[7] value under the key strings[248].
            jsonObject.put(AppConstants.strings[248], extras.get(AppConstants.strings[7]));

            ApiUtils api = ApiUtils.INSTANCE;
            String str_language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
            // The service expects a locale tag, so empty becomes "en" and "km" becomes "km-KH".
            // Other values pass as read, so "en" stays "en".
            if (str_language.isEmpty()) {
                str_language = "en";
            }
            if (str_language.equals("km")) {
                str_language = "km-KH";
            }

            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put(AppConstants.strings[259], str_language);

            // The URL is strings[202], '/', strings[203], strings[247], '/', strings[238] and '?',
            // followed by the query string of one pair: strings[259] set to the language.
            String str_url = AppConstants.strings[202] + '/' + AppConstants.strings[203] + AppConstants.strings[247] + '/' + AppConstants.strings[238] + '?' + ApiUtils.buildQueryString(parameters);
            api.postJsonObject(this, str_url, jsonObject, new e(this, iv_partner, tvTitle, tv_description_detail, tv_date_time));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

}
