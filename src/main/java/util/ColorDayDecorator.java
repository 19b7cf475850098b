package util;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.braretix.fordcambodia.android.activity.ActivitySelectDate;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Marks days that cannot be booked, with colours paired by index with the days: "1" a closed day
 * (red), any other value a full day (grey). Both are disabled. A decorator styles all its days
 * alike, so the days of each further colour get a decorator of their own, added here.
 */
public final class ColorDayDecorator implements DayViewDecorator {
    public final ActivitySelectDate activity;
    public final HashSet<CalendarDay> days = new HashSet<>();
    public final String color;

    public ColorDayDecorator(ActivitySelectDate activity, List<CalendarDay> dates, List<String> colors) {
        this.activity = activity;
        // The colour list needs an entry for every date, or get(i) below throws. An empty colour
        // list falls back to "1".
        this.color = colors.isEmpty() ? "1" : colors.get(0);
        ArrayList<CalendarDay> otherDates = new ArrayList<>();
        ArrayList<String> otherColors = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            // Days of this decorator's colour stay here and all others move on. Colours 1,2,1,3
            // give decorators for 1 (two days), then 2, then 3.
            if (colors.get(i).equals(color)) {
                days.add(dates.get(i));
            } else {
                otherDates.add(dates.get(i));
                otherColors.add(colors.get(i));
            }
        }
        if (!otherDates.isEmpty()) {
            // Each nested call gets at least one colour fewer, so the recursion stops, and each
            // distinct colour ends up with exactly one decorator.
            activity.calendarView.addDecorator(new ColorDayDecorator(activity, otherDates, otherColors));
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color.equals("1") ? Color.RED : Color.GRAY));
        view.setDaysDisabled(true);
    }
}
