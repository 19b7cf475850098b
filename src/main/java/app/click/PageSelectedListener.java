/*
 * Keeps a pager's tabs or arrows in step with the page the user lands on. On each selection it
 * casts the stored activity according to kind, then either marks the matching tab or refreshes the
 * gallery arrows. Scroll progress and scroll state are ignored, so only the final page counts.
 */
package app.click;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.activity.ActivityEarnPointsHistory;
import com.braretix.fordcambodia.android.activity.ActivityGallery;
import com.braretix.fordcambodia.android.activity.ActivityPromotion;
import com.braretix.fordcambodia.android.activity.ActivityViewGallery;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;

import app.util2.AppConstants;

/**
 * Page changes of the tabbed and gallery pagers; kind names the screen: 1 ActivityEarnPointsHistory,
 * 2 ActivityGallery, 3 ActivityPromotion (the custom tab view of the shown page is marked
 * selected), 4 ActivityViewGallery (the arrows follow the shown photo).
 */
public final class PageSelectedListener implements ViewPager.OnPageChangeListener {
    /**
     * Held as Object and cast on every page change, so it must be of the class that kind names.
     */
    public final Object activity;
    public final int kind;

    public PageSelectedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            switch (kind) {
                case 1:
                    markTab(((ActivityEarnPointsHistory) activity).tabLayout, position);
                    break;
                case 2:
                    markTab(((ActivityGallery) activity).tabLayout, position);
                    break;
                case 3:
                    markTab(((ActivityPromotion) activity).tabLayout, position);
                    break;
                // Any kind other than 1, 2 or 3 reaches this branch, so every such kind is handled
                // as the gallery viewer.
                default: {
                    ActivityViewGallery gallery = (ActivityViewGallery) activity;
                    // The photo list is parsed again from the intent extras on every page change,
                    // then passed with both arrow views and the new position.
                    ActivityViewGallery.updateArrows(new JSONArray(gallery.getMapExtra().get(AppConstants.strings[12])),
                            gallery.findViewById(com.braretix.fordcambodia.android.R.id.ivNext),
                            gallery.findViewById(com.braretix.fordcambodia.android.R.id.ivPrevious), position);
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Walks every tab, so only the tab at position ends up selected. For example, with 3 tabs and
     * position 1, tabs 0 and 2 are deselected and tab 1 is selected. Tabs without a custom view
     * are skipped.
     */
    private static void markTab(TabLayout tabLayout, int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            if (view != null) {
                view.setSelected(i == position);
            }
        }
    }
}
