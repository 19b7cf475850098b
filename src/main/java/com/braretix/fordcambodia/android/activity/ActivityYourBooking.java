/*
 * Lists the user's bookings. onCreate sets up the title bar and calls loadBookingData, which POSTs
 * a language value and a phone-based value to an endpoint assembled from AppConstants.strings. The
 * callback is a MessageDialog wrapping a BookingResponseListener. showBookings turns a
 * comma-separated string into a JSONArray of one-key objects and binds it to a RecyclerView
 * through a RecordAdapter.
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

import com.android.volley.Request;
import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.click.YourBookingClickListener;
import app.click.BookingResponseListener;
import app.click.MessageDialog;

import app.adapter.RecordAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityYourBooking extends ActivityController {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Splits on commas and keeps each piece untrimmed, skipping pieces that are empty or exactly
     * one space. For example, "A,,B, " splits to "A", "", "B", " " and yields two objects,
     * {strings[18]: "A"} and {strings[18]: "B"}. A piece such as " C" keeps its leading space.
     */
    public static JSONArray toJsonArray(String jsonString) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        List<String> jsonArrayAsList = new ArrayList<>(Arrays.asList(jsonString.split(",")));
        for (String piece : jsonArrayAsList) {
            if (!piece.isEmpty() && !piece.equals(" ")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(AppConstants.strings[18], piece);
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Any exception, including a null jsonString failing in split, is caught and dropped, and the
     * RecyclerView keeps its previous adapter.
     */
    public final void showBookings(String jsonString, RecyclerView recyclerView) {
        JSONArray jsonArray = null;

        try {
            jsonArray = toJsonArray(jsonString);
            // Vertical and not reversed, so the first piece is shown at the top.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecordAdapter recordAdapter = new RecordAdapter(jsonArray, ActivityYourBooking.this, DEFAULT_VALUE);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(recordAdapter);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_booking);

        AppConstants.setStatusBarColor(ActivityYourBooking.this, R.color.white);
        AppConstants.setLightStatusBar(ActivityYourBooking.this);

        TaggedHolder.getInstance().applyFontToView(ActivityYourBooking.this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityYourBooking.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        // Here the back arrow gets 1 and the find card gets 0, the reverse of the order in
        // ActivityWebviewDetail.
        iv_back.setOnClickListener(new YourBookingClickListener(ActivityYourBooking.this, DEFAULT_VALUE + 1));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.your_booking));

        loadBookingData();

        View cv_find = findViewById(R.id.cardView);
        cv_find.setOnClickListener(new YourBookingClickListener(ActivityYourBooking.this, DEFAULT_VALUE));

    }

    /**
     * The endpoint is the concatenation of strings 0, 1 and 5. The language is read from a
     * decrypted file named by strings[6] and sent under that same key.
     */
    public final void loadBookingData(){

        final String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        final String language = ApiUtils.readDecryptedFile(ActivityYourBooking.this, AppConstants.strings[6]);

        // A leading '0' in the stored value is dropped
        String phone = ApiUtils.readDecryptedFile(ActivityYourBooking.this, "info");
        // An empty stored value has no leading '0' and is sent as it is.
        if (phone.startsWith("0")) {
            // The file is read and decrypted a second time instead of reusing phone. For
            // example, "0123" becomes "123".
            phone = ApiUtils.readDecryptedFile(ActivityYourBooking.this, "info").substring(DEFAULT_VALUE + 1);
        }

        HashMap map = new HashMap();

        map.put(AppConstants.strings[6], language);
        // Sends strings[55] followed by the phone value. With a prefix "P" and a stored "0123",
        // the value sent is "P123".
        map.put(AppConstants.strings[7], AppConstants.strings[55] + phone);

        final BookingResponseListener bookingResponseListener = new BookingResponseListener(ActivityYourBooking.this,DEFAULT_VALUE);

        // The loading indicator is shown just before the request is queued.
        showLoading();

        // Sent as a POST with the map as parameters, and the response goes to the MessageDialog
        // built with 6.
        ApiUtils.INSTANCE.sendRequestWithMethod(ActivityYourBooking.this,Request.Method.POST, url, map, new MessageDialog(ActivityYourBooking.this, 6, bookingResponseListener));


    }
}
