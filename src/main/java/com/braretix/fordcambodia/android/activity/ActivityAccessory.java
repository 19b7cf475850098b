/*
 * Shows a screen of vehicle accessories. onCreate sets up the toolbar, takes its title from the
 * "map" extra of the launching Intent, and sends two POST requests through requestData to the same
 * endpoint: one with the strings[38] value and one through loadModels with an empty brand id. Each
 * response goes to an AccessoryResponseHandler built with this activity and a tag (1 or 0),
 * wrapped in a MessageDialog. showNoContent, showModelPicker and showYearPicker are public methods
 * that take parsed data and update the list, model card and year card. None of them is called
 * within this file.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.VehicleDataCallback;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.click.AccessoryResponseHandler;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.click.MessageDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.ResponseCallback;

public class ActivityAccessory extends ActivityController {
    /**
     * Zero serves both as the first slot of each picker array and as the start of each loop over
     * the JSON rows.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        // The font helper walks the whole content view, so it must run after setContentView has
        // inflated the layout.
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // The back listener gets this activity and the number 4. The other screens in this package
        // pass 5, 6, 7 or 8 instead.
        ivBack.setOnClickListener(new BackClickListener(4, this));
        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        Intent intent = getIntent();
        HashMap<String, String> map = null;
        if ((intent != null)) {
            try {
                // getSerializableExtra returns a Serializable, so this cast to HashMap is
                // unchecked. A failure is caught below and map stays null.
                map = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception ignored) {
                ignored.getMessage();
            }
        }
        tvTitle.setText(map.get(AppConstants.strings[18]));
        // The language is read from a decrypted local file and sent under the same strings[6] key
        // that names that file.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        request.put(AppConstants.strings[7], AppConstants.strings[38]);
        // This request and the one from loadModels are sent one after the other. Each calls
        // showLoading, and the handler tags 1 and 0 tell their responses apart.
        requestData(request, new AccessoryResponseHandler(this, 1));
        loadModels("");
    }

    /**
     * The list is made visible first and then swapped only when isEmpty is true, so any call
     * leaves exactly one of the two views showing. For example, true shows the text and hides the
     * list, and false does the reverse.
     */
    public final void showNoContent(boolean isEmpty){
        TextView tvNoContent = findViewById(R.id.tv_noContent);
        RecyclerView rv = findViewById(R.id.recycleAccessory);
        tvNoContent.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        if (isEmpty){
            tvNoContent.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    public final void requestData(HashMap<String,String> params, ResponseCallback callback){
        // Every request from this screen goes to one URL built from three constants. Only the
        // params differ between requests.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new MessageDialog(this, 26, callback));

    }

    public final void loadModels(String brandId){
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        // The value is strings[43] followed directly by brandId. From onCreate, brandId is "", so
        // only strings[43] is sent.
        request.put(AppConstants.strings[7], AppConstants.strings[43] + brandId);
        requestData(request, new AccessoryResponseHandler(this, 0));
    }

    public final void showModelPicker(JSONArray data){
        try {
            CardView cardYear = findViewById(R.id.cardYear);
            CardView card = findViewById(R.id.card_model);
            TextView tvModel = findViewById(R.id.tv_model);
            // The array is one longer than data because slot 0 holds the "all models" label and
            // row i goes to slot i + 1. For example, 3 rows give 4 entries, and entry 2 is row 1.
            String[] array = new String[data.length() + 1];
            array[DEFAULT_INDEX] = getString(R.string.select_all_model);
            for(int i = DEFAULT_INDEX; i < data.length(); i++){
                JSONObject row = data.getJSONObject(i);
                array[i + 1] = row.getString(AppConstants.strings[39]);
            }
            // The callback receives the raw rows and the year card, so a chosen model can fill
            // that card. If a row lacks the label key, the exception skips this line and no
            // listener is set.
            ApiUtils.setClickListener(this, card, tvModel, array, new VehicleDataCallback(this, data, cardYear, 11));
        }
        catch (Exception ignored){
            ignored.getMessage();
        }
    }

    public final void showYearPicker(String modelId, JSONArray data){
        try {
            CardView cardYear = findViewById(R.id.cardYear);
            TextView tvYear = findViewById(R.id.tvYear);
            // With one or more rows, the card is enabled and filled with "all years" followed by
            // the row labels. With zero rows, the card shows the all-years text and is disabled so
            // it cannot open a picker.
            if (data.length() > DEFAULT_INDEX){
                cardYear.setEnabled(true);
                String[] array = new String[data.length() + 1];
                array[DEFAULT_INDEX] = getString(R.string.all_year);
                for(int i = DEFAULT_INDEX; i < data.length(); i++){
                    JSONObject row = data.getJSONObject(i);
                    array[i + 1] = row.getString(AppConstants.strings[42]);
                }
                // modelId is passed on with the rows and the number 12, unlike the model picker,
                // which passes the year card and 11.
                ApiUtils.setClickListener(this, cardYear, tvYear, array, new VehicleDataCallback(this, modelId, data, 12));

            }
            else {
                tvYear.setText(getString(R.string.all_year));
                cardYear.setEnabled(false);
            }
        }
        catch (Exception ignored){
            ignored.getMessage();
        }

    }


}
