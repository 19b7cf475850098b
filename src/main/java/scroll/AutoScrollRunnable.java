package scroll;

import com.braretix.fordcambodia.android.activity.ActivityHome;

/**
 * Auto-advance of ActivityHome's banner pager (kind 1): shows the next of size pages, wrapping
 * to the first, and posts itself again every 4 seconds on the home handler.
 */
public final class AutoScrollRunnable implements Runnable {
    public final int size;
    public final ActivityHome activity;
    public final int kind;

    public AutoScrollRunnable(int size, ActivityHome activity, int kind) {
        this.size = size;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A size of zero would make the modulo below throw. Returning before the repost also ends
        // the loop for good.
        if (size <= 0 || activity.isFinishing()) {
            return;
        }
        // With size 3 the pages go 0 to 1, 1 to 2, then 2 back to 0, each change animated.
        activity.viewPager.setCurrentItem((activity.viewPager.getCurrentItem() + 1) % size, true);
        activity.handler.postDelayed(this, 4000);
    }
}
