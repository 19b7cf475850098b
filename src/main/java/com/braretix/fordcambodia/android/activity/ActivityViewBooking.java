/*
 * Shows a booking summary built from AppState.current and lets the user edit, cancel or confirm
 * it. onCreate fills each text field through setFieldText and lists the issues with loadIssues.
 * Returning editors refresh parts of the screen in onActivityResult according to their request
 * code. submitBooking posts the booking fields and hands the reply to ConfirmAction together with
 * the cancel flag. openEditor finishes a given activity and opens an editor marked with is_edit=1,
 * and joinIssueField flattens one field of every issue into a comma-terminated string.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import app.dispatch5.ConfirmAction;

import java.util.HashMap;

import app.click.BookingClickListener;
import app.click.SharedCallback;

import app.adapter.RecordAdapter;

import org.json.JSONObject;

import app.text.StringUtils;

import app.track.TaggedHolder;

import app.state.AppState;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityViewBooking extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 300 reloads the issue list and shows mileage as plain text, while 305 shows it
            // underlined and clickable; setFieldText switches the style either way.
            if (requestCode == 300) {
                loadIssues();
                setFieldText(R.id.tvMileage, AppState.current.mileage, false);
            } else if (requestCode == 305) {
                setFieldText(R.id.tvMileage, AppState.current.mileage, true);
            } else if (requestCode == 304) {
                // Re-reads AppState.current so edited model, year and plate show without
                // rebuilding the screen; only the model becomes clickable.
                AppState s = AppState.current;
                setFieldText(R.id.tvModel, s.model, true);
                setFieldText(R.id.tvYear, s.year, false);
                // The label follows vehicleType as in onCreate: the VIN label for "0".
                setFieldText(R.id.tvPlate, getString(s.vehicleType.equals("0") ? R.string.vin_number : R.string.plate_number) + ": " + s.plate, false);
            }
        }
    }

    /**
     * The override does not call super, so the system back key does nothing here; the header back
     * arrow is hidden in onCreate as well.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_booking);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageView fordImage = (ImageView) findViewById(R.id.iv_ford);
        ImageView searchImage = (ImageView) findViewById(R.id.iv_search);
        ImageView backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        backImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        backImage.setVisibility(View.GONE);

        fordImage.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.confirm_booking));

        AppState s = AppState.current;

        setFieldText(R.id.tvName, s.name, false);
        // getPhone strips one leading zero and this puts one back, so a stored "012345678" and a
        // stored "12345678" both show as "012345678".
        setFieldText(R.id.tvPhone, "0" + getPhone(), false);
        setFieldText(R.id.tvModel, s.model, false);
        setFieldText(R.id.tvYear, s.year, false);

        String plateLabel = s.vehicleType.equals("0")
                ? getString(R.string.vin_number)
                : getString(R.string.plate_number);
        setFieldText(R.id.tvPlate, StringUtils.join(plateLabel, ": ", s.plate), false);
        setFieldText(R.id.tvMileage, s.mileage, false);
        setFieldText(R.id.tvDate, s.date, false);

        String timeRange = ApiUtils.formatTime12Hour(this, s.time)
                + " - "
                + ApiUtils.formatTime12Hour(this, s.endTime);
        setFieldText(R.id.tvTime, timeRange, false);
        setFieldText(R.id.tvLocation, s.stationName, false);

        loadIssues();

        try {
            LinearLayout linearLayout = findViewById(R.id.linear);
            // For category "1" the row is hidden, yet its listener is still attached on the next
            // line.
            if (s.category.equals("1")) {
                linearLayout.setVisibility(View.GONE);
            }
            linearLayout.setOnClickListener(new BookingClickListener(this, 3));
        } catch (Exception e) {
            e.getMessage();
        }

        // BookingClickListener codes 0, 1 and 2 tie edit, cancel and confirm to this activity, and
        // code 3 above serves the row.
        findViewById(R.id.btnEdit).setOnClickListener(new BookingClickListener(this, 0));
        findViewById(R.id.btnCancel).setOnClickListener(new BookingClickListener(this, 1));
        findViewById(R.id.btnConfirm).setOnClickListener(new BookingClickListener(this, 2));
    }

    public final String getPhone() {
        String phone = ApiUtils.readDecryptedFile(this, "info");
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        return phone;
    }

    public final void submitBooking(Boolean cancel) {
        showLoading();
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];

        HashMap<String, String> data = new HashMap<>();
        AppState s = AppState.current;

        data.put(AppConstants.strings[81], s.date);
        data.put(AppConstants.strings[82], s.time);
        data.put(AppConstants.strings[67], s.branchId);
        // This field is sent as "0" for every booking.
        data.put(AppConstants.strings[79], "0");
        // The phone goes out as "855" plus the number without its leading zero, so "012345678"
        // becomes "85512345678".
        data.put(AppConstants.strings[51], "855" + getPhone());
        data.put(AppConstants.strings[86], s.category);
        data.put(AppConstants.strings[89], s.duration);
        data.put(AppConstants.strings[142], s.vehicleType);

        // The cancel flag is not put into the request; it only reaches ConfirmAction, created with
        // code 11, which SharedCallback code 5 wraps.
        ConfirmAction callback = new ConfirmAction(this, 11, cancel);

        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, data, new SharedCallback(this, 5, callback));
    }

    public final void openEditor(ActivityController activity, Class<?> cls, int requestCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("is_edit", "1");

        // The given activity is finished first; closeActivity returns at once for null, so a null
        // argument simply opens the editor.
        closeActivity(activity);
        try {
            Intent intent = new Intent(this, cls);
            // The editor receives only is_edit=1 in its "map" extra; no booking data is put in the
            // intent.
            intent.putExtra("map", data);
            // requestCode picks which branch of onActivityResult refreshes this screen when the
            // editor returns RESULT_OK.
            startActivityForResult(intent, requestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
    }



    public final void loadIssues() {
        RecyclerView recyclerView = findViewById(R.id.recycleIssue);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A new adapter is built on each call from the current AppState.current.issues, so a
        // reload after an edit shows the updated list.
        RecordAdapter adapter = new RecordAdapter(AppState.current.issues, this, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public final void setFieldText(int viewId, String text, boolean clickable) {
        try {
            TextView tv = findViewById(viewId);
            // Clickable fields get the primary colour, an underline across the whole text and
            // ScreenClickListener code 7. Plain fields get black text and a null listener, which
            // clears any earlier click handling on the same view.
            if (clickable) {
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                SpannableString spannable = new SpannableString(text);
                UnderlineSpan underline = new UnderlineSpan();
                spannable.setSpan(underline, 0, spannable.length(), 0);
                tv.setText(spannable);
                tv.setOnClickListener(new app.click.ScreenClickListener(7, this));
            } else {
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setText(text);
                tv.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void closeActivity(ActivityController controller) {
        if (controller == null) return;
        try {
            controller.finish();
            controller.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            try {
                e.getMessage();
            } catch (Exception e1) {
                e1.getMessage();
            }
        }
    }

    public static String joinIssueField(String fieldKey) {
        try {
            StringBuilder result = new StringBuilder();
            // Every issue's value is followed by a comma, so "a" and "b" give "a,b,", and an empty
            // list gives "".
            if (AppState.current.issues.length() > 0) {
                for (int i = 0; i < AppState.current.issues.length(); i++) {
                    JSONObject obj = AppState.current.issues.getJSONObject(i);
                    result.append(obj.getString(fieldKey)).append(",");
                }
            }
            return result.toString();
        } catch (Exception e) {
            e.getMessage();
            // Any failure, such as an issue without fieldKey, returns "" and drops the values
            // gathered so far.
            return "";
        }
    }
}
