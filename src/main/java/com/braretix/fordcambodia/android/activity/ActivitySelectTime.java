/*
 * Runs the time-slot step of a booking from fields in AppState.current. onCreate asks for slots by
 * branch id, date and category. checkTimeSlot then vets a tapped slot against the service
 * duration. It warns when the finish would pass 17:00 or when a 180-minute service starts at hour
 * 11; otherwise it offers a confirm dialog through TimeSelectCallback. submitSelectedTime and
 * submitOrder post the chosen slot and the final order. Each reply goes to a TimeSlotCallback,
 * with modes 0, 1 and 2 used across the three requests, wrapped in SharedCallback mode 4.
 * markUnavailableTimes merges taken slots into a slot table read from an encrypted asset.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.click.SharedClickListener;
import app.click.TimeSlotCallback;
import app.click.TimeSelectCallback;
import app.click.MessageDialog;
import app.click.SharedCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;
import app.util2.DialogClickListener;

import app.state.AppState;

public class ActivitySelectTime extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_time);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        View view = this.getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, view, 1);

        AppConstants.timeActivity = this;

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE + 4, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.select_time));

        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];

        HashMap<String, String> params = new HashMap<>();
        // All three values come from AppState.current, so the earlier steps must have filled them.
        // A null is stored in the map as is.
        params.put(AppConstants.strings[67], AppState.current.branchId);
        params.put(AppConstants.strings[68], AppState.current.date);
        params.put(AppConstants.strings[86], AppState.current.category);

        // This first slot request uses handler mode 0. submitSelectedTime uses 1 and submitOrder
        // uses 2.
        TimeSlotCallback handler = new TimeSlotCallback(this, 0);
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new SharedCallback(this, 4, handler));
    }

    /**
     * Adds duration minutes to an "H:M" pair and returns "H:MM". Example: ["11","30"] plus 90
     * gives minute 120, hour 11+2=13, remainder 0; because the start is before noon the hour
     * becomes 14, so the result is "14:00". Minutes below ten print with a leading zero.
     */
    public static String addMinutesToTime(String[] parts, int duration) {
        int startHour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        minute += duration;
        // Integer division carries whole hours and the remainder is the new minute: 45 + 30 = 75
        // gives 1 hour and 15 minutes.
        int addHour = minute / 60;
        int hour = startHour + addHour;
        int addMin = minute % 60;
        // one extra hour when a morning start runs past noon
        if (startHour < 12 && (hour > 12 || (hour == 12 && addMin > 0)))
            hour++;

        return String.valueOf(hour) + ":" + (addMin < 10 ? "0" + addMin : String.valueOf(addMin));
    }

    /**
     * Takes a slot as "H:MM" and the duration in minutes from AppState.current.duration. A
     * duration that is not a number, or a slot without a colon, ends in the outer catch, and no
     * dialog is shown.
     */
    public final void checkTimeSlot(String slot) {
        try {
            int duration = Integer.parseInt(AppState.current.duration);
            // The duration is split into whole hours and leftover minutes: 165 gives 2 and 45.
            int hrs = duration / 60;
            int min = duration % 60;

            String[] slotTime = slot.split(":");
            // Minutes reaching 60 carry an hour: 14:30 plus 2 h 45 finishes at 17:15.
            int finishHr = Integer.parseInt(slotTime[0]) + hrs + (Integer.parseInt(slotTime[1]) + min) / 60;
            int finishMin;
            if ((Integer.parseInt(slotTime[1]) + min) >= 60)
                finishMin = (Integer.parseInt(slotTime[1]) + min) % 60;
            else
                finishMin = Integer.parseInt(slotTime[1]) + min;

            // Example: slot 14:30 with 150 minutes gives hrs 2 and min 30. Then 30 + 30 = 60, so
            // finishHr is 14 + 2 + 1 = 17 and finishMin is 0, giving "17:00".
            String finishTime = String.format("%s:%s", finishHr, finishMin == 0 ? "00" : finishMin);
            // Both times are parsed with the same pattern, so they are compared as times on the
            // same default day.
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm");
            Date inputDate = inputFormat.parse(finishTime);
            Date defaultDate = inputFormat.parse("17:00");

            // compareTo is positive only when the finish is strictly later, so a finish at exactly
            // 17:00 is still accepted.
            if(inputDate.compareTo(defaultDate) > 0)
            {
                String msg = this.getString(R.string.unavailable_time);
                String title = this.getString(R.string.warning);
                String btnText = this.getString(R.string.ok);
                try {
                    MessageDialog alert = new MessageDialog(this, title, msg, btnText, "", new DialogClickListener(0), new DialogClickListener(1));
                    alert.showDialog();
                }catch (Exception e) {
                    e.getMessage();
                }
            }else if(Integer.parseInt(AppState.current.duration) == 180 && Integer.parseInt(slotTime[0]) == 11) { //for 3 hr services
                String msg = this.getString(R.string.unavailable_time);
                String title = this.getString(R.string.warning);
                String btnText = this.getString(R.string.ok);
                try {
                    MessageDialog alert = new MessageDialog(this, title, msg, btnText, "", new DialogClickListener(0), new DialogClickListener(1));
                    alert.showDialog();
                }catch (Exception e) {
                    e.getMessage();
                }
            }else {
                // Category "1" gets the finish-time message and passes 0 to TimeSelectCallback.
                // Any other category gets the fixed diagnostic text and passes 1.
                if (AppState.current.category.equals("1")) {
                    // The text shown uses addMinutesToTime, which adds an hour when a morning
                    // start runs past noon. The finishHr handed to the callback is the plain sum
                    // from above, without that hour.
                    String finishTimeGenerate = addMinutesToTime(slotTime, duration);
                    String displayFinishTime = ApiUtils.formatTime12Hour(this, finishTimeGenerate);
                    String message = String.format(getString(R.string.your_service_will_finish), displayFinishTime);
                    ApiUtils.showInfoDialogWithCallback(this, message, this.getString(R.string.cancel), new TimeSelectCallback(this, slot, slotTime, duration, finishHr, 0));
                } else {
                    ApiUtils.showInfoDialogWithCallback(this, this.getString(R.string.diagnostic_repair), this.getString(R.string.cancel), new TimeSelectCallback(this, slot, slotTime, duration, finishHr, 1));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Posts the final booking: date, time, branch id, a fixed "1", the stored contact info,
     * category and duration. AppState.current.time must already hold the chosen slot.
     */
    public final void submitOrder() {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[81], AppState.current.date);
        params.put(AppConstants.strings[82], AppState.current.time);
        params.put(AppConstants.strings[67], AppState.current.branchId);
        params.put(AppConstants.strings[79], "1");

        String param_info = "info";
        // One leading '0' is dropped and "855" is put in front, so "012345678" becomes
        // "85512345678". A value without a leading zero only gets the prefix.
        String info = ApiUtils.readDecryptedFile(this, param_info);
        if (info.charAt(0) == '0') {
            info = info.substring(1);
        }
        params.put(AppConstants.strings[51], "855" + info);

        params.put(AppConstants.strings[86], AppState.current.category);
        params.put(AppConstants.strings[89], AppState.current.duration);

        TimeSlotCallback handler = new TimeSlotCallback(this, 2);
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new SharedCallback(this, 4, handler));
    }

    /**
     * Sends the chosen slot with the date, branch id, category and duration. The url ends with
     * table entry 83, not the 5 used by the other two requests. The reply goes to TimeSlotCallback
     * mode 1.
     */
    public final void submitSelectedTime(String value) {
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[83];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[68], AppState.current.date);
        params.put(AppConstants.strings[66], value);
        params.put(AppConstants.strings[63], AppState.current.branchId);
        params.put(AppConstants.strings[86], AppState.current.category);
        params.put(AppConstants.strings[89], AppState.current.duration);

        TimeSlotCallback handler = new TimeSlotCallback(this, 1);
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new SharedCallback(this, 4, handler));
    }

    /**
     * Walks every slot of the asset table and compares its strings[66] field with the strings[84]
     * field of each chosen entry. On a match it sets the slot's strings[79] field to "0"; a slot
     * matched more than once is just set again. The work grows as table size times chosen count.
     * Any read, decrypt or JSON failure returns null.
     */
    public final JSONArray markUnavailableTimes(String slots, JSONArray slotChosen) {
        try {
            String encryptedString = ApiUtils.readAssetFile(this, slots);
            String json = ApiUtils.decryptString(this, encryptedString);
            JSONArray array = new JSONArray(json);

            for (int i = 0; i < array.length();i++) {
                JSONObject obj = array.getJSONObject(i);

                for (int j = 0; j < slotChosen.length(); j++) {
                    JSONObject objService = slotChosen.getJSONObject(j);
                    // obj.get returns the raw JSON value, so a match needs a string with the same
                    // text; a number stored there would not equal the string.
                    if (obj.get(AppConstants.strings[66]).equals(objService.getString(AppConstants.strings[84]))) {
                        obj.put(AppConstants.strings[79], "0");
                    }
                }

                array.put(i, obj);
            }
            return array;

        }catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

}
