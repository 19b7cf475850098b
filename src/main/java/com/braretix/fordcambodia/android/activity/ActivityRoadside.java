/*
 * Fills a detail screen from a HashMap passed in the intent extra "map". One entry gives the
 * title. Another entry holds a JSON string, which is parsed for a banner image URL and two arrays.
 * Each array feeds its own RecyclerView through a `RoadsideTermAdapter`, built with mode 1 for the
 * first array and mode 0 for the second.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.adapter.RoadsideTermAdapter;

import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityRoadside extends ActivityController {

    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadside);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);


        // Applies the font to the whole content view at once, not to each header view.
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);

        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(v -> onBackPressed());
        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);

        HashMap roadsideMap = null;
        if (getIntent() != null) {
            try {
                // If the extra cannot be cast to a HashMap, the exception is discarded and
                // roadsideMap stays null.
                roadsideMap = (HashMap) getIntent().getSerializableExtra("map");

            } catch (Exception e) {
                e.getMessage();
            }
        }

        // The title comes straight from the map entry, cast to CharSequence.
        tvTitle.setText((CharSequence) roadsideMap.get(AppConstants.strings[18]));

        try {
            HashMap roadside = null;
            if (getIntent() != null) {
                try {
                    // The extra is read a second time inside the outer try, so failures while
                    // parsing its contents are caught below.
                    roadside = (HashMap) getIntent().getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // This entry is a JSON string; parsing it gives the object holding the banner data and
            // both arrays.
            String termCondition = (String) roadside.get(AppConstants.strings[12]);
            JSONObject repObj = new JSONObject(termCondition);
            ImageView filesImg = findViewById(R.id.tvBanner);

            int screenHalf = ApiUtils.getLargeWidth(this);
            // The banner height is set from getLargeWidth before the load, so Glide centre-crops
            // the image into that box.
            filesImg.getLayoutParams().height = screenHalf;

            JSONObject filesObj = repObj.getJSONObject(AppConstants.strings[9]);

            String thumb = filesObj.getString(AppConstants.strings[10]);
            // The thumbnail URL comes from the nested object; dontAnimate shows the image without
            // a fade.
            Glide.with(this).load(thumb)
                    .centerCrop().dontAnimate().into(filesImg);

            // The first array goes to recycleTerm with adapter mode 1.
            RoadsideTermAdapter tcAdapter = new RoadsideTermAdapter(this,
                    repObj.getJSONArray(AppConstants.strings[112]), 1);
            RecyclerView recyclerView = findViewById(R.id.recycleTerm);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(tcAdapter);

            // The second array goes to recycleRoadside with adapter mode 0. The variable is reused
            // for the second list.
            RoadsideTermAdapter tmAdapter = new RoadsideTermAdapter(this,
                    repObj.getJSONArray(AppConstants.strings[113]), 0);
            recyclerView = findViewById(R.id.recycleRoadside);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(tmAdapter);
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
