package app.click;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectDate;

import app.callback.ResponseCallback;
import app.util2.ApiUtils;

import org.json.JSONArray;

/**
 * Loads the highlighted dates for the calendar in ActivitySelectDate.
 */
public final class DateResponseHandler implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener, ResponseCallback {
    private final ActivitySelectDate activity;

    public DateResponseHandler(ActivitySelectDate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {

            // await decorate result
            if (!response.isEmpty()) {

                // Parse response to JSon Object then display
                if (ApiUtils.isValidJson(response)) {
                    // The response must be a JSON array; an object here throws and shows the
                    // server-error warning.
                    this.activity.markHighlightedDates(new JSONArray(response));
                } else {
                    ApiUtils.showConfirmDialog(this.activity, this.activity
                                    .getString(R.string.warning), this.activity.getString(R.string.ok),
                            this.activity.getString(R.string.server_error));
                }
            }
        } catch (Exception e) {
            e.getMessage();
            ApiUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.warning), this.activity.getString(R.string.ok), this.activity.getString(R.string.server_error));
        }
    }

    // A picked day becomes the booking's date and the time slots of that day are shown next.
    @Override
    public void onDateSelected(com.prolificinteractive.materialcalendarview.MaterialCalendarView widget,
                               com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
        if (!selected) {
            return;
        }
        app.state.AppState.current.date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date.getDate());
        ApiUtils.openActivity(this.activity, com.braretix.fordcambodia.android.activity.ActivitySelectTime.class, null);
    }
}
