/*
 * Handles taps on the booking review screen, chosen by mode. Modes 0 and 1 submit the booking with
 * a false or true flag. Mode 2 hides the keyboard, shows loading and posts the booking fields,
 * gathered from the shared AppState, to the server. Mode 3 or any other mode opens the issue
 * editor. Mode 2's reply goes to an ActivityBase callback with code 19, bound to the activity.
 */
package app.click;

import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivitySelectIssue;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;

import notification.ActivityBase;
import app.state.AppState;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import java.util.HashMap;

public final class BookingClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityViewBooking activity;

    public BookingClickListener(ActivityViewBooking activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityViewBooking act;

        switch (mode) {
            case 0:
                final int finalI = ActivityViewBooking.DEFAULT_CODE;
                activity.submitBooking(Boolean.FALSE);
                break;

            case 1:
                final int finalI1 = ActivityViewBooking.DEFAULT_CODE;
                activity.submitBooking(Boolean.TRUE);
                break;

            case 2:
                final int finalI2 = ActivityViewBooking.DEFAULT_CODE;
                act = activity;
                var apiUtils2 = ApiUtils.INSTANCE;
                apiUtils2.hideKeyboard(view);
                act.showLoading();

                // AppState.current is read once, so every field below comes from the same state
                // object as it stood at tap time.
                var appState = AppState.current;
                // A null free-text issue is sent as an empty string.
                var addDate = appState.otherIssue == null ? "" : appState.otherIssue;

                // The URL is three entries of the shared constant table joined together in this
                // order.
                var url2 = new StringBuilder().append(AppConstants.strings[0]).append(AppConstants.strings[1]).append(AppConstants.strings[85]).toString();
                var hashMap2 = new HashMap<String, String>();

                hashMap2.put(AppConstants.strings[70], appState.id);
                hashMap2.put(AppConstants.strings[86], appState.category);
                // The activity's phone is sent with the literal 855 put in front; a phone of
                // 12345678 is sent as 85512345678.
                hashMap2.put(AppConstants.strings[51],"855"+act.getPhone());
                // Two issue fields are built by joinIssueField, each from a different
                // constant-table entry; the second one is added near the end of the map.
                hashMap2.put(AppConstants.strings[87], ActivityViewBooking.joinIssueField(AppConstants.strings[18]));
                // The free-text issue is blanked when the service type is "1"; a null category throws
                // here after loading is already shown.
                hashMap2.put(AppConstants.strings[88], appState.category.equals("1") ? "" : addDate);
                hashMap2.put(AppConstants.strings[89], appState.duration);
                hashMap2.put(AppConstants.strings[59], appState.mileage);
                hashMap2.put(AppConstants.strings[61], appState.date);
                hashMap2.put(AppConstants.strings[62], appState.time);
                hashMap2.put(AppConstants.strings[67], appState.branchId);
                // A null push token is sent as an empty string; the other state fields are sent as
                // they are, nulls included.
                hashMap2.put(AppConstants.strings[90], appState.pushToken != null ? appState.pushToken : "");
                hashMap2.put(AppConstants.strings[91], ApiUtils.getAndroidId(act));
                hashMap2.put(AppConstants.strings[56], appState.name);
                // The category is sent under two different keys, here and earlier in the map.
                hashMap2.put(AppConstants.strings[92], appState.category);
                hashMap2.put(AppConstants.strings[116], appState.vehicleId);
                hashMap2.put(AppConstants.strings[58], appState.plate);
                hashMap2.put(AppConstants.strings[142], appState.vehicleType);
                hashMap2.put(AppConstants.strings[143], ActivityViewBooking.joinIssueField(AppConstants.strings[7]));
                hashMap2.put(AppConstants.strings[145], appState.endTime);
                // Method code 1 is passed with the URL and the form. The loading shown above stays
                // on, because nothing in this method hides it.
                apiUtils2.sendRequestWithMethod(act, 1, url2, hashMap2, new ActivityBase(19, act));
            break;

            case 3:
            default:
                final int finalI3 = ActivityViewBooking.DEFAULT_CODE;
                act = activity;
                // openEditor gets the issue activity reference, the ActivitySelectIssue class and
                // request code 300.
                act.openEditor(AppConstants.issueActivity, ActivitySelectIssue.class, 300);
            break;
        }
    }
}
