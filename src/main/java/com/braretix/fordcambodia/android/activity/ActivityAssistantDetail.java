/*
 * Shows one assistant's details from data passed in by the screen that opened it. The header gets
 * a tinted back arrow, and its logo and search icons are hidden. The launching Intent carries a
 * serializable HashMap extra named "map". The entry under strings[18] becomes the title. The entry
 * under strings[12] is a JSON string that supplies the work-time text and a JSONArray of services
 * for a vertical RecyclerView.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.util2.AppConstants;
import app.adapter.AssistantDetailAdapter;
import app.track.TaggedHolder;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity to display details about an assistant (worktime and offered services).
 */
public class ActivityAssistantDetail extends ActivityController {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // ActivityController.onCreate applies the saved language to the resources here, so it must
        // run before setContentView for the inflated layout to pick up that language.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_detail);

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

        // The arrow drawable is replaced and then multiplied by colorPrimaryDark, which tints it
        // to the theme colour.
        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        imgBack.setColorFilter(
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                PorterDuff.Mode.MULTIPLY
        );

        // Each screen passes its own number to BackClickListener: 9 here, 10 in
        // ActivityConnectCar, 11 in ActivityEarnPoints and 12 in ActivityEntertainment.
        imgBack.setOnClickListener(new BackClickListener(9, this));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        // Retrieve assistant object from intent
        HashMap map = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // If the extra is not a HashMap, the cast fails, the exception is swallowed and
                // map stays null.
                map = (HashMap) intent.getSerializableExtra("map");
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // The title comes straight from the map, outside any try block.
        txtTitle.setText((CharSequence) map.get(AppConstants.strings[18]));

        try {
            // Retrieve serialized Object from intent
            Intent intent2 = getIntent();
            if (intent2 != null) {
                try {
                    // The same extra is read again inside the outer try. From here on, a missing
                    // key or malformed JSON aborts the block at the catch below and leaves the
                    // work time and list empty.
                    map = (HashMap) intent2.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            String object = (String) map.get(AppConstants.strings[12]);
            // The value under strings[12] must be a JSON object string. JSONObject throws
            // JSONException otherwise, and so do getString and getJSONArray when their keys are
            // absent.
            JSONObject json = new JSONObject(object);

            TextView tvWorkTime = findViewById(R.id.tvWorkTime);
            tvWorkTime.setText(json.getString(AppConstants.strings[109]));

            JSONArray offeredServices = json.getJSONArray(AppConstants.strings[110]);

            // Setup RecyclerView with adapter
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // The adapter is given the raw JSONArray of services together with the number 0.
            AssistantDetailAdapter adapter = new AssistantDetailAdapter(this, offeredServices, 0);

            RecyclerView recycleService = findViewById(R.id.recycleService);
            recycleService.setLayoutManager(layoutManager);
            recycleService.setAdapter(adapter);

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
