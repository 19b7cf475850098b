package app.click;

import android.widget.LinearLayout;

import app.ui.OnPageChangeListener;
import app.ui.PagerHolder;
import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

public final class ProductPageChangeListener implements OnPageChangeListener {
    public final ActivityProductDetail activity;
    public final LinearLayout container;
    public final PagerHolder pagerHolder;

    public ProductPageChangeListener(ActivityProductDetail activity, LinearLayout container, PagerHolder pagerHolder) {
        this.activity = activity;
        this.container = container;
        this.pagerHolder = pagerHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void onPageSelected(int position) {
        // The dot row is rebuilt from the adapter's current count on every selection: white marks
        // the selected page and grey marks the rest. Scroll callbacks are intentionally ignored.
        ApiUtils.showPageDots(activity, container, pagerHolder.getCount(), position, R.color.white, R.color.grey_5);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
