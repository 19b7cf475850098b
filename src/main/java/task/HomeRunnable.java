package task;

import com.braretix.fordcambodia.android.activity.ActivitySuccess;

import app.click.SharedClickListener;

/**
 * Leaves the booking success screen after its delay (kind 27) the way its home button does
 * (SharedClickListener kind 7), unless the user already left.
 */
public final class HomeRunnable implements Runnable {
    public final int kind;
    public final ActivitySuccess activity;

    public HomeRunnable(int kind, ActivitySuccess activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The delayed post can arrive after the user has already left with home or back, and a
        // finishing screen is not left twice.
        if (!activity.isFinishing()) {
            new SharedClickListener(7, activity).onClick(null);
        }
    }
}
