/*
 * Arrow-click handler for the gallery viewer: mode 0 moves the activity's ViewPager one page
 * forward, and any other mode moves it one page back. After moving, it rebuilds the image list
 * from the JSON string held in the activity's extras map. It then passes that list, the new index
 * and the two arrow views to ActivityViewGallery.updateArrows.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;

import app.util2.AppConstants;

import com.braretix.fordcambodia.android.activity.ActivityViewGallery;

import org.json.JSONArray;

public final class GalleryNavListener implements View.OnClickListener {

    public final int mode;
    public final ActivityViewGallery activity;
    public final ImageView imageStart;
    public final ImageView imageEnd;

    public GalleryNavListener(ActivityViewGallery activity, ImageView imageStart, ImageView imageEnd, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: // next image
                final int DEFAULT_CODE = ActivityViewGallery.DEFAULT_CODE;
                try {
                    // The target is one past the current item, with no bound check here; ViewPager
                    // itself keeps the shown page within its adapter's range.
                    int i = activity.viewPager.getCurrentItem() + 1;
                    activity.viewPager.setCurrentItem(i);
                    ActivityViewGallery.updateArrows(new JSONArray((String) activity.getMapExtra().get(AppConstants.strings[12])), imageStart, imageEnd, i);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;

            default: // previous image
                final int DEFAULT_INDEX = ActivityViewGallery.DEFAULT_CODE;
                try {
                    int i = activity.viewPager.getCurrentItem() - 1;
                    activity.viewPager.setCurrentItem(i);
                    ActivityViewGallery.updateArrows(new JSONArray((String) activity.getMapExtra().get(AppConstants.strings[12])), imageStart, imageEnd, i);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }
}
