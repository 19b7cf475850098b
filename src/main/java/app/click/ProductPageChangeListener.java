/*
 * Keeps the dot indicator under a product pager in step with the selected page. On each selection
 * it asks ApiUtils.showPageDots to redraw the dots in the given container. It passes the adapter's
 * page count, the selected position and the white and grey_5 color resources. Scroll progress and
 * scroll-state changes are ignored.
 */
package app.click;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;
import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

public final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivityProductDetail activity;
    public final LinearLayout container;
    public final PagerAdapter pagerHolder;

    public ProductPageChangeListener(ActivityProductDetail activity, LinearLayout container, PagerAdapter pagerHolder) {
        this.activity = activity;
        this.container = container;
        this.pagerHolder = pagerHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getCount is read on every selection, so the number of dots follows any change in the
        // adapter's size.
        ApiUtils.showPageDots(activity, container, pagerHolder.getCount(), position, R.color.white, R.color.grey_5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
