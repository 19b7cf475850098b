/*
 * Runs when a time slot is chosen. It passes the slot's label to the select-time screen, then
 * stores in the shared AppState the end time that addMinutesToTime computes from the items array
 * and index.
 */
package app.click;

import com.braretix.fordcambodia.android.activity.ActivitySelectTime;

import app.callback.ActionCallback;
import app.state.AppState;

public final class TimeSelectCallback implements ActionCallback{
    public final int mode;
    public final ActivitySelectTime activity;
    public final String label;
    public final String[] items;
    public final int index;

    public TimeSelectCallback(ActivitySelectTime activity, String label, String[] items, int index, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.label = label;
        this.items = items;
        this.index = index;
    }

    @Override
    public void execute() {
        int finalI;
        ActivitySelectTime act;

        switch (mode) {
            case 0:
            default:
                finalI = ActivitySelectTime.DEFAULT_CODE;
                act = activity;
                // submitSelectedTime runs before endTime is assigned, so any code it runs
                // synchronously still sees the previous endTime.
                act.submitSelectedTime(label);
                AppState.current.endTime = ActivitySelectTime.addMinutesToTime(items, index);
            break;
        }
    }
}
