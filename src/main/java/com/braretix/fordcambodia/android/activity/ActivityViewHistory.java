/*
 * onCreate sets each text view from one field of the booking JSON. getBookingJson re-reads the
 * extra and parses it again on every call, and setText writes each value while swallowing its own
 * errors. The phone comes from the encrypted "info" file rather than from the JSON. Issues are
 * turned by buildIssueArray into one-field objects and shown through RecordAdapter. A missing key
 * throws inside the outer try, so every field after it stays unset.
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

import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.click.SharedClickListener;

import app.adapter.RecordAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

/**
 * Read-only view of a past booking passed as JSON under strings[12] in the "map" extra.
 */
public class ActivityViewHistory extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_history);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageView fordImage = (ImageView) findViewById(R.id.iv_ford);
        ImageView searchImage = (ImageView) findViewById(R.id.iv_search);
        ImageView backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        backImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        backImage.setOnClickListener(new SharedClickListener(10, this));

        fordImage.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.history_booking));


        try {
            setText(R.id.tvName, getBookingJson().getString(AppConstants.strings[56]));

            // One leading zero is stripped and then a "0" is put back, so "012345678" and
            // "12345678" both show as "012345678".
            StringBuilder order = new StringBuilder("0");
            String numberPhone = ApiUtils.readDecryptedFile(this, "info");
            if (numberPhone.startsWith("0")) {
                numberPhone = numberPhone.substring(1);
            }
            numberPhone = order.append(numberPhone).toString();
            setText(R.id.tvPhone, numberPhone);

            setText(R.id.tvModel, getBookingJson().getString(AppConstants.strings[57]));
            setText(R.id.tvYear, getBookingJson().getString(AppConstants.strings[42]));

            String label;
            // An empty strings[142] value picks the VIN label, and any other value, including "0",
            // picks the plate label; the value shown comes from strings[58].
            if (getBookingJson().getString(AppConstants.strings[142]).isEmpty()) {
                label = getString(R.string.vin_number);
            } else {
                label = getString(R.string.plate_number);
            }

            setText(R.id.tvPlate,label + ": " + getBookingJson().getString(AppConstants.strings[58]));
            setText(R.id.tvMileage, getBookingJson().getString(AppConstants.strings[59]));
            setText(R.id.tvDate, getBookingJson().getString(AppConstants.strings[61]));

            // formatTime12Hour runs on the end time even when its raw value is empty, but the " -
            // " part is added only for a non-empty raw value, so an empty end shows the start time
            // alone.
            String endTime = ApiUtils.formatTime12Hour(this, getBookingJson().getString(AppConstants.strings[145]));
            String time;
            if (getBookingJson().getString(AppConstants.strings[145]).isEmpty()) {
                time = "";
            } else {
                time = " - ".concat(endTime);
            }

            setText(R.id.tvTime, ApiUtils.formatTime12Hour(this, getBookingJson().getString(AppConstants.strings[62])).concat(time));
            setText(R.id.tvLocation, getBookingJson().getString(AppConstants.strings[63]));
            setText(R.id.tvBookId, getBookingJson().getString(AppConstants.strings[64]));


            try {
                RecyclerView recyclerView = findViewById(R.id.recycleIssue);
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                RecordAdapter adapter = new RecordAdapter(buildIssueArray(), this, 0);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.getMessage();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Re-reads and re-parses the extra on each call. It returns null when the intent, the map or
     * the strings[12] value is missing or is not valid JSON, so a caller's getString then throws.
     */
    public final JSONObject getBookingJson() {
        try {
            Intent intent = getIntent();
            HashMap<String, String> map = null;
            if (intent != null) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            String bookingJson = map.get(AppConstants.strings[12]);
            return new JSONObject(bookingJson);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Writes one view and swallows any error, such as a missing view; errors from computing the
     * value happen in the caller before this runs.
     */
    public final void setText(int viewId, String value) {
        try {
            TextView textView = findViewById(viewId);
            textView.setText(value);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * getString throws JSONException for a missing key, and a null booking throws as well, so the
     * caller's try block catches both.
     */
    public final JSONArray buildIssueArray() throws JSONException {
        JSONArray result = new JSONArray();

        String concern;
        // Category "1" yields the single oil_engine string in place of any concern fields from the
        // JSON.
        if (getBookingJson().getString(AppConstants.strings[86]).equals("1")) {
            concern = getString(R.string.oil_engine);
        } else {
            // The two fields are joined with no separator, so "A,B," and "C" become "A,B,C".
            concern = getBookingJson().getString(AppConstants.strings[60]) + getBookingJson().getString(AppConstants.strings[88]);
        }

        // split drops trailing empty strings, so "A,B,C," gives three items, not four.
        ArrayList<String> issues = new ArrayList<>(Arrays.asList(concern.split(",")));

        for (String issue : issues) {
            // Only entries that are empty or exactly one space are skipped; " B" with a leading
            // space is kept as it is.
            if (!issue.isEmpty() && !issue.equals(" ")) {
                JSONObject item = new JSONObject();
                item.put(AppConstants.strings[18], issue);
                result.put(item);
            }
        }

        return result;
    }

}
