package util;

import com.braretix.fordcambodia.android.activity.ActivitySelectDate;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Day list of ActivitySelectDate's calendar; kind 0 disables the listed days (the months past the
 * bookable range), kind 1 lists the bookable days (today to the end of next month) and keeps them
 * selectable.
 */
public final class DayListDecorator implements DayViewDecorator {
    public final ActivitySelectDate activity;
    public final HashSet<CalendarDay> days;
    public final int kind;

    public DayListDecorator(ActivitySelectDate activity, Collection<CalendarDay> days, int kind) {
        this.activity = activity;
        // The days are copied into a set, so later changes to the passed collection do not reach
        // it. Each lookup in shouldDecorate stays constant time.
        this.days = new HashSet<>(days);
        this.kind = kind;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Any kind other than 0 sets the days as enabled rather than leaving them as they are.
        view.setDaysDisabled(kind == 0);
    }
}
