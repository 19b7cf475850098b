/*
 * Lists the user's vehicles and submits new ones through the same endpoint. onCreate sets up the
 * header and calls fetchVehicles at once, and a successful return from request code 301 or 12
 * fetches again. Both request methods read the language and the stored phone from encrypted files,
 * show the loading state and post a form through ApiUtils. They differ only in how the phone field
 * is prefixed and in which callback, wrapped in a MessageDialog with code 5, receives the reply.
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

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.MessageDialog;
import app.click.VehicleClickListener;
import app.click.VehicleResponseCallback;

import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityVehicle extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes; a cancelled child screen leaves the current list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 301) {
                fetchVehicles();
            } else if (requestCode == 12) {
                fetchVehicles();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageView fordImage = (ImageView) findViewById(R.id.iv_ford);
        ImageView searchImage = (ImageView) findViewById(R.id.iv_search);
        ImageView backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        backImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // The same listener class serves the back arrow here with code 0 and the add card below
        // with code 1.
        backImage.setOnClickListener(new VehicleClickListener(this, 0));

        fordImage.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.vehicle));

        // Runs on every creation, so the list is requested again whenever the activity is
        // recreated.
        fetchVehicles();

        CardView addVehicle = findViewById(R.id.cardView);
        addVehicle.setOnClickListener(new VehicleClickListener(this, 1));
    }

    /**
     * Drops one leading zero from the stored phone, so "012345678" becomes "12345678"; an empty
     * stored value stays empty.
     */
    public final String getPhoneNumber() {
        String phone = ApiUtils.readDecryptedFile(this, "info");
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        return phone;
    }

    public final void fetchVehicles() {
        // The endpoint is three AppConstants.strings entries joined with no separator;
        // submitVehicle builds the identical URL.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        // The strings[6] entry names both the encrypted file holding the language and the form
        // field it is sent under.
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> data = new HashMap<>();
        data.put(AppConstants.strings[6], lang);
        // The prefix from strings[69] is joined directly to the phone with its leading zero
        // removed.
        data.put(AppConstants.strings[7], AppConstants.strings[69] + getPhoneNumber());

        VehicleResponseCallback callback = new VehicleResponseCallback(this, 0);
        // The loading state is shown before the request is queued; nothing in this method hides it
        // again.
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, data, new MessageDialog(this, 5, callback));
    }



    /**
     * Posts to the same endpoint as fetchVehicles, with request method code 1, but replies go to a
     * VehicleDataCallback created with code 14.
     */
    public final void submitVehicle(String vehicleCode, JSONObject vehicle) {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> data = new HashMap<>();
        data.put(AppConstants.strings[6], lang);
        // Unlike fetchVehicles, this request adds "855" between the strings[114] prefix and the
        // phone, so "012345678" is sent as prefix + "85512345678".
        data.put(AppConstants.strings[7], AppConstants.strings[114] + "855" + getPhoneNumber());

        // The vehicle code and JSON are passed to the callback, not into the request itself.
        VehicleDataCallback callback = new VehicleDataCallback(this, vehicleCode, vehicle, 14);
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, data, new MessageDialog(this, 5, callback));
    }

}
