/*
 * Keeps page-indicator dots in step with a ViewPager. On each page selection it redraws the dots
 * in the given container through ApiUtils.showPageDots, passing the current position and both
 * colours.
 */
package app.click;

import android.widget.LinearLayout;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityHome;

import androidx.viewpager.widget.ViewPager;
import app.util2.ApiUtils;

public final class ProgressListener implements ViewPager.OnPageChangeListener {

    public final LinearLayout container;
    public final ActivityHome home;

    public ProgressListener(ActivityHome activity, LinearLayout layout) {
        container = layout;
        home = activity;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityHome home = this.home;
        ApiUtils.showPageDots(
                home,
                container,
                home.pagerAdapter.items.length(),
                position,
                R.color.colorPrimary,
                R.color.white
        );
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
