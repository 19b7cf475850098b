/*
 * Shows one vehicle's details and its service records, both read from JSON strings in the "map"
 * intent extra. The top card takes the vehicle JSON under strings[70] for the image, model and
 * year line. The list takes the record JSON under strings[12] and hands its strings[115] array to
 * RecordAdapter. Each part sits in its own try block, so a failure in one still lets the other
 * fill in. When a child started with request code 13 returns RESULT_OK, this screen passes
 * RESULT_OK back and closes.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.SharedClickListener;

import app.adapter.RecordAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityVehicleHistory extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                // The result is set before finish, so the caller also sees RESULT_OK and the
                // success carries up one more level.
                setResult(RESULT_OK);
                try {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_history);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageView fordImage = (ImageView) findViewById(R.id.iv_ford);
        ImageView searchImage = (ImageView) findViewById(R.id.iv_search);
        ImageView backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        backImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        backImage.setOnClickListener(new SharedClickListener(8, this));

        fordImage.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.history));


        try {
            CardView cardView = findViewById(R.id.card);
            ImageView image = findViewById(R.id.ivCar);

            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            // The card height comes from ApiUtils.getDoubleLargeWidth and is written into the
            // card's existing layout params object.
            lp.height = ApiUtils.getDoubleLargeWidth(this);
            HashMap<String, String> map = null;

            // A missing intent or extra leaves map null, and the map.get below then throws into
            // the outer catch, so the card keeps its layout defaults.
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            String vehicleJson = map.get(AppConstants.strings[70]);
            JSONObject jsonObject = new JSONObject(vehicleJson);
            // The image URL sits one level down, in the strings[10] field of the strings[9]
            // object; getJSONObject and getString throw if either key is missing, which also skips
            // the model and year text.
            String carImageUrl = jsonObject.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]);

            Glide.with(this).load(carImageUrl).centerCrop().dontAnimate().into(image);

            TextView tvModel = findViewById(R.id.tvModel);
            TextView tvYear = findViewById(R.id.tvYear);
            String model = jsonObject.getString(AppConstants.strings[57]);
            String year = jsonObject.getString(AppConstants.strings[42]);
            String mileage = jsonObject.getString(AppConstants.strings[58]);
            tvModel.setText(model);
            // Year and mileage share one line, so values "a" and "b" show as "a / b".
            tvYear.setText(year + " / " + mileage);

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // The extra is read again in this block, so the record list does not depend on the
            // card block having succeeded.
            HashMap<String, String> map = null;
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            String historyJson = map.get(AppConstants.strings[12]);
            JSONObject jsonObject = new JSONObject(historyJson);

            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            JSONArray array = jsonObject.getJSONArray(AppConstants.strings[115]);
            RecordAdapter adapter = new RecordAdapter(this, array, 3);
            RecyclerView recyclerView = findViewById(R.id.listcar);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.getMessage();
        }

    }



}
