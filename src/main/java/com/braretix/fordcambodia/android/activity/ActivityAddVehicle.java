/*
 * Shows a form for adding a vehicle, optionally prefilled from a record passed in the Intent's
 * "map" extra. onCreate wires the no-plate checkbox and plate focus listeners, then sends two
 * requests through requestData: a list request with the strings[38] value, and a prefix request to
 * the strings[93] endpoint. Their VehicleResponseHandler instances are tagged 0 and 1, and
 * loadPrefix sends a third request tagged 2. The public id and name fields hold the current
 * selection for the handlers and the add button's ClickHandler to read. showPicker turns any JSON
 * array into a selectable list bound to a layout.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import app.callback.ItemSelectedCallback;
import app.callback.ResponseCallback;
import app.click.ChassisFocusListener;
import app.click.ClickHandler;
import app.click.PlateToggleListener;
import app.click.VehicleResponseHandler;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import holder.AdsHolder;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAddVehicle extends ActivityController{

    public static final int DEFAULT_INDEX = 0;
    /**
     * The year id, model id and name start as "" and are replaced only by a prefilled record.
     * vehicleCode and vehicleType stay null until then.
     */
    public String vehicleYearId = "";
    public String vehicleModelId = "";
    public String vehicleName = "";
    public String vehicleCode;
    public String vehicleType;
    /**
     * This becomes true only when every step of the prefill finishes without an exception.
     */
    public boolean dataLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        setupToolbar();
        TextView tvPrefix = findViewById(R.id.tvPrefix);
        TextView tvSetPrefix = findViewById(R.id.tvSetPrefix);
        CheckBox ckNoPlate = findViewById(R.id.ckNoPlate);
        RelativeLayout relativePrefix = findViewById(R.id.relativePrefix);
        EditText edtPlate = findViewById(R.id.edtPlate);
        // The checkbox listener receives the prefix layout, the plate field and both prefix
        // labels, so toggling it can change all of them together.
        ckNoPlate.setOnCheckedChangeListener(new PlateToggleListener(this, relativePrefix, edtPlate, tvSetPrefix, tvPrefix));
        edtPlate.setOnFocusChangeListener(new ChassisFocusListener(this, ckNoPlate));
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String,String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        request.put(AppConstants.strings[7], AppConstants.strings[38]);
        // Both requests are sent one after the other, and each calls showLoading. The handler tags
        // 0 and 1 let VehicleResponseHandler tell the list response from the prefix response.
        requestData(request, url, new VehicleResponseHandler(this, 0));

        // The prefix request uses its own endpoint and sends only the language, with no strings[7]
        // value.
        String prefixUrl = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[93];
        String prefixLanguage = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String,String> prefixRequest = new HashMap<>();
        prefixRequest.put(AppConstants.strings[6], prefixLanguage);
        requestData(prefixRequest, prefixUrl, new VehicleResponseHandler(this, 1));
        EditText edt = findViewById(R.id.edtPlate);
        CardView btnAdd = findViewById(R.id.btnAdd);
        // The add button gets the plate field, which is the same view as edtPlate looked up again.
        btnAdd.setOnClickListener(new ClickHandler(this, 1, edt));
        try {
            Intent intent = getIntent();
            HashMap<String, String> map = null;
            if ((intent != null)) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
            }
            // With no record in the Intent, this lookup throws. The catch then skips the whole
            // prefill, and dataLoaded stays false.
            String data = map.get(AppConstants.strings[12]);
            JSONObject row = new JSONObject(data);
            TextView tvYear = findViewById(R.id.tvYear);
            TextView tvModel = findViewById(R.id.tvModel);
            TextView tvPrefixDetail = findViewById(R.id.tvPrefix);
            EditText edtDetail = findViewById(R.id.edtPlate);
            tvYear.setText(row.getString(AppConstants.strings[42]));
            tvModel.setText(row.getString(AppConstants.strings[57]));
            edtDetail.setText(row.getString(AppConstants.strings[58]));
            String plate = row.getString(AppConstants.strings[58]);
            // The prefix label takes the text before the first space of the plate. For example,
            // "AB 1234" gives "AB", and a plate with no space gives the whole plate.
            tvPrefixDetail.setText(plate.split(" ")[DEFAULT_INDEX]);
            vehicleName = row.getString(AppConstants.strings[7]);
            vehicleCode = row.getString(AppConstants.strings[116]);
            vehicleYearId = row.getString(AppConstants.strings[46]);
            vehicleModelId = row.getString(AppConstants.strings[47]);
            vehicleType = row.getString(AppConstants.strings[142]);
            // A type of "1" replaces the prefix set just above with the localized "other" label,
            // so this check must come after the split.
            if (vehicleType.equals("1")){
                tvPrefixDetail.setText(getString(R.string.other));
            }
            ImageView ivCar = findViewById(R.id.ivCar);
            JSONObject image = row.getJSONObject(AppConstants.strings[9]);
            Glide.with(this).load(image.getString(AppConstants.strings[10])).centerCrop().dontAnimate().into(ivCar);
            // Set last, so it is true only if every field and the image lookup succeeded.
            dataLoaded = true;
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    /**
     * The array matches data one to one, with no leading "all" entry like the accessory pickers
     * have. Each label is read from the key named by source. A missing key stops the loop, and no
     * listener is attached.
     */
    public final void showPicker(JSONArray data, String source, RelativeLayout relativeLayout, TextView target, ItemSelectedCallback callback){
        try {
            String[] array = new String[data.length()];
            for(int i = DEFAULT_INDEX; i < data.length(); i++){
                JSONObject row = data.getJSONObject(i);
                array[i] = row.getString(source);
            }
            ApiUtils.setClickListener(this, relativeLayout, target, array, callback);
        }
        catch (Exception ignored){
            ignored.getMessage();
        }
    }

    public final void requestData(HashMap<String,String> params, String url, ResponseCallback callback){
        showLoading();
        // Every request is wrapped in an AdsHolder that also keeps the URL and params, with the
        // number 15 and false.
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new AdsHolder(this, url, callback, params,15, false));

    }

    /**
     * Sends id under strings[95] to the common strings[5] endpoint without a strings[7] value, and
     * tags the response 2.
     */
    public final void loadPrefix(String id){
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String,String> request = new HashMap<>();
        request.put(AppConstants.strings[6], language);
        request.put(AppConstants.strings[95], id);
        requestData(request, url, new VehicleResponseHandler(this, 2));
    }

    private void setupToolbar(){
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(new BackClickListener(6, this));
        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        // The title is always the fixed add-vehicle string, even when the form is prefilled.
        tvTitle.setText(getString(R.string.add_vehicle));
    }
}
