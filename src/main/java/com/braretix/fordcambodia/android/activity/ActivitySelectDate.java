/*
 * Lets the user pick a date on a month calendar. onCreate limits selection to the range from today
 * to the last day of next month. It adds decorators for days in the months ahead, for the rest of
 * the current month and all of next month, and for the weekend days of both months. It then
 * requests date data for the branch, category and duration held in AppState.current.
 * DateResponseHandler handles both the server reply and date taps, and markHighlightedDates turns
 * a JSON array of date and color pairs into a single ColorDayDecorator. The activity is also
 * stored in AppConstants.selectDateActivity.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.braretix.fordcambodia.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.click.DateResponseHandler;
import app.click.SharedCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import util.ColorDayDecorator;
import util.DayListDecorator;
import app.util2.AppConstants;

import app.state.AppState;

public class ActivitySelectDate extends ActivityController {
    public static final int DEFAULT_DATE_MODE = 0;
    /**
     * All three helpers add their decorators to this view, so it must be assigned in onCreate
     * before they run.
     */
    public MaterialCalendarView calendarView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        AppConstants.selectDateActivity = this;

        TextView textView = (TextView) findViewById(R.id.tv_title);
        ImageView img_for = findViewById(R.id.iv_ford);
        ImageView img_search = findViewById(R.id.iv_search);
        ImageView back = findViewById(R.id.iv_back);
        back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        back.setOnClickListener(new BackClickListener(29, this));
        img_for.setVisibility(View.GONE);
        img_search.setVisibility(View.GONE);
        textView.setText(getString(R.string.select_date));

        calendarView = findViewById(R.id.calendarView);
        calendarView.setWeekDayLabels(R.array.week);
        calendarView.setTitleMonths(R.array.month);
        TaggedHolder.getInstance().applyFontToView(this, calendarView.getRootView(), 1);

        Calendar calendarEnter = Calendar.getInstance();

        Calendar calendarExit = Calendar.getInstance();
        // The selectable range ends at the last day of next month (setMaximumDate below).
        calendarExit.add(Calendar.MONTH, 1); // Add one month to the current date

        MaterialCalendarView.State state = calendarView.state();

        // A new builder is made from the calendar's current state; calling commit() applies the range
        // and mode below.
        MaterialCalendarView.StateBuilder builder = state.edit();
        builder.setFirstDayOfWeek(Calendar.SUNDAY);

        builder.setMinimumDate(new CalendarDay(calendarEnter.get(Calendar.YEAR), calendarEnter.get(Calendar.MONTH), calendarEnter.get(Calendar.DAY_OF_MONTH)));
        // getActualMaximum uses next month's real length, such as 28 or 29 for February and 31 for
        // March.
        builder.setMaximumDate(new CalendarDay(calendarExit.get(Calendar.YEAR), calendarExit.get(Calendar.MONTH)
                , calendarExit.getActualMaximum(Calendar.DAY_OF_MONTH)));
        builder.setCalendarDisplayMode(CalendarMode.MONTHS);

        builder.commit();

        String date_format = "yyyy-MM-dd";
        ArrayList<CalendarDay> arrDisabled = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        // Collect every day of the three months after the current one; stop at the first unparsable date
        // MONTH counts from zero, so + 2 is the next month in the one-based text.
        int nextMonthCurr = calendar.get(Calendar.MONTH);
        // SimpleDateFormat is lenient by default, so day 0 parses as the previous month's last day
        // and days past a month's end roll into the following month instead of throwing.
        DateFormat formatter = new SimpleDateFormat(date_format);
        // For example, in month index 3, j runs over 5, 6 and 7; in month index 10 it runs over
        // 12, 13 and 14, and 13 and 14 roll into the next year.
        months:
        for (int j = nextMonthCurr + 2; j < nextMonthCurr + 5; j++) {
            // Each month is tried for days 0 to 31 whatever its real length.
            for (int i = 0; i < 32; i++) {
                try {
                    Date date = formatter.parse(calendar.get(Calendar.YEAR) + "-" + j + "-" + i);
                    arrDisabled.add(new CalendarDay(date));
                } catch (Exception e) {
                    e.getMessage();
                    break months;
                }
            }
        }

        // All collected days go into one DayListDecorator.
        calendarView.addDecorator(new DayListDecorator(this, arrDisabled, 0));

        Calendar dayNow = Calendar.getInstance();
        // The first call covers today through the end of this month; the second covers all of next
        // month.
        disableDays(dayNow, false);

        Calendar dayNext = Calendar.getInstance();
        disableDays(dayNext, true);

        // markWeekends moves its calendar to the first day of the following month, so these calls
        // must come after both calendars were read for the date range.
        markWeekends(calendarEnter);
        markWeekends(calendarExit);

        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);
        String codePrefix = AppConstants.strings[78];
        // The code sent is a prefix, an underscore and the branch id from AppState.
        params.put(AppConstants.strings[7], codePrefix + '_' + AppState.current.branchId);
        String category = AppState.current.category;
        params.put(AppConstants.strings[86], category);
        String duration = AppState.current.duration;
        params.put(AppConstants.strings[89], duration);
        String branchId = AppState.current.branchId;
        params.put(AppConstants.strings[67], branchId);

        // The request's handler is wrapped in SharedCallback, while date taps get a separate
        // DateResponseHandler instance.
        DateResponseHandler dateHandler = new DateResponseHandler(this);
        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, params, new SharedCallback(this, 2, dateHandler));

        calendarView.setOnDateChangedListener(new DateResponseHandler(this));
    }

    /**
     * Colors every Saturday and Sunday of the given calendar's month when
     * AppState.current.saturdayOff is non-empty, and only Sundays otherwise, each with color "1".
     * The calendar passed in is modified in place.
     */
    public final void markWeekends(Calendar calendar) {
        ArrayList<Date> weekendDays = new ArrayList<>();
        // The loop starts on day 1 and ends once adding a day changes MONTH, so a 30-day month
        // visits exactly 30 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int currentMonth = calendar.get(Calendar.MONTH);

        do {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (!(AppState.current.saturdayOff.isEmpty())) {
                if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                    weekendDays.add(calendar.getTime());
                }
            } else {
                if (dayOfWeek == Calendar.SUNDAY) {
                    weekendDays.add(calendar.getTime());
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (calendar.get(Calendar.MONTH) == currentMonth);

        ArrayList<CalendarDay> dates = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();

        for (Date date : weekendDays) {
            colors.add("1");
            dates.add(new CalendarDay(date));
        }

        calendarView.addDecorator(new ColorDayDecorator(this, dates, colors));
    }


    /**
     * Each entry supplies a date string and a color, and the colors list stays index-aligned with
     * the dates. Any JSON or parse failure is caught before the decorator is added, so one bad
     * entry leaves no dates highlighted.
     */
    public final void markHighlightedDates(JSONArray highDatesJson) {
        String date_format = "yyyy-MM-dd";
        DateFormat formatter = new SimpleDateFormat(date_format);

        try {
            ArrayList<CalendarDay> highlightedDates = new ArrayList<>();
            ArrayList<String> colors = new ArrayList<>();

            for (int i = 0; i < highDatesJson.length(); i++) {
                JSONObject obj = highDatesJson.getJSONObject(i);

                Date date = formatter.parse(obj.getString(AppConstants.strings[68]));
                String colorDate = obj.getString(AppConstants.strings[79]);
                colors.add(colorDate);

                highlightedDates.add(new CalendarDay(date));
            }

            calendarView.addDecorator(new ColorDayDecorator(this, highlightedDates, colors));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds one DayListDecorator covering the days from the calendar's current day to the end of
     * its month, or all of next month when setNextMonth is true.
     */
    public final void disableDays(Calendar c, boolean setNextMonth) {
        final String date_format = "yyyy-MM-dd";
        final ArrayList<CalendarDay> disabledDays = new ArrayList<>();

        // MONTH is zero-based, so +1 and +2 give the one-based current and next month. For
        // example, the 20th with MONTH 4 builds year + "-5-%s" for days 20 to 31; with
        // setNextMonth, it builds "-6-" from day 1.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int nextMonth = c.get(Calendar.MONTH) + 2;

        int startDay = c.get(Calendar.DATE);
        String monthStart = "-" + currentMonth;
        String monthNext = "-" + nextMonth;
        if (setNextMonth) {
            startDay = 1;
            monthStart = monthNext;
        }

        String startEnd = "-";
        String monthFull = monthStart + startEnd;
        String yearFull = "" + c.get(Calendar.YEAR);
        String dateFull = yearFull + monthFull;
        String datePattern = dateFull + "%s";
        DateFormat formatter = new SimpleDateFormat(date_format);
        try {
            // The loop always runs to 31, and lenient parsing turns day 31 of a 30-day month into
            // the 1st of the following month. In December, the next month is 13, which rolls into
            // January of the following year.
            for (int i = startDay; i < 32; i++) {
                Date date = formatter.parse(String.format(datePattern, i));
                CalendarDay calendarDay = new CalendarDay(date);
                disabledDays.add(calendarDay);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The decorator is added even when parsing stopped early, with whatever days were
        // collected.
        calendarView.addDecorator(new DayListDecorator(this, disabledDays, 1));
    }
}
