/*
 * Opens a model's detail screen from product id "1" and waits for it to load. From there it opens
 * the gallery, switches between the two tabs, and checks that each album has the expected number
 * of pictures. A click on the second exterior picture opens the album pager on it. The previous
 * and next arrows are then checked at the middle page and at both ends. albumOf reaches into the
 * pager adapter's fragments to find a tab's list. arrows idles the looper before it reads the
 * arrows.
 */
package com.braretix.fordcambodia.android;

import static com.braretix.fordcambodia.android.ProductTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.activity.ActivityGallery;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;
import com.braretix.fordcambodia.android.activity.ActivityViewGallery;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import app.points.GalleryFragment;

import org.junit.Test;

import app.util2.AppConstants;

// A model's gallery: exterior and interior tabs, one album paged, each page a zoomable picture.
public class GalleryTest extends AppTest {
    @Test
    public void galleryTabsOpenAnAlbumThatPages() throws Exception {
        HashMap<String, String> product = new HashMap<>();
        product.put(AppConstants.strings[7], "1");
        ActivityProductDetail detail = open(ActivityProductDetail.class, new Intent().putExtra("map", product));
        // The view becomes visible only once the detail reply has been handled, so the gallery
        // button is ready after this.
        await(() -> detail.findViewById(R.id.view).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.iv_moreGallery).performClick();
        ActivityGallery gallery = open(ActivityGallery.class, nextStarted(detail));
        ViewPager tabs = gallery.findViewById(R.id.viewPager);
        // The first tab is the exterior album with three pictures; albumOf is null until the tab's
        // fragment has built its view.
        await(() -> albumOf(gallery, tabs.getCurrentItem()) != null && albumOf(gallery, tabs.getCurrentItem()).getChildCount() == 3);
        ((TabLayout) gallery.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The interior album holds two pictures; the tab must also have moved the pager.
        await(() -> tabs.getCurrentItem() == 1 && albumOf(gallery, tabs.getCurrentItem()).getChildCount() == 2);
        ((TabLayout) gallery.findViewById(R.id.tabLayout)).getTabAt(0).select();
        await(() -> tabs.getCurrentItem() == 0);
        // Opens the album on index 1, the middle of three, so both arrows should show.
        albumOf(gallery, 0).getChildAt(1).findViewById(R.id.iv_banner).performClick();

        // The three exterior pictures, opened on the second: each arrow shows unless at its end.
        ActivityViewGallery album = open(ActivityViewGallery.class, nextStarted(gallery));
        arrows(album, View.VISIBLE, View.VISIBLE);
        album.findViewById(R.id.ivPrevious).performClick();
        // Index 0 hides the previous arrow.
        arrows(album, View.GONE, View.VISIBLE);
        album.findViewById(R.id.ivNext).performClick();
        album.findViewById(R.id.ivNext).performClick();
        // Two steps forward from index 0 reach the last index, 2, which hides the next arrow.
        arrows(album, View.VISIBLE, View.GONE);
        assertEquals(2, album.viewPager.getCurrentItem());
        assertTrue(album.viewPager.getChildAt(1).findViewById(R.id.iv) instanceof PhotoView);
    }

    private static void arrows(ActivityViewGallery album, int previous, int next) {
        // Runs any posted work on the main looper so that the visibilities reflect the last click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("previous", previous, album.findViewById(R.id.ivPrevious).getVisibility());
        assertEquals("next", next, album.findViewById(R.id.ivNext).getVisibility());
    }

    // The album list of a tab.
    private static RecyclerView albumOf(ActivityGallery gallery, int tab) {
        // rootView is null until the fragment's view is created; the callers' conditions check for
        // null before counting children.
        View root = ((GalleryFragment) gallery.pagerAdapter.fragments.get(tab)).rootView;
        return root == null ? null : root.findViewById(R.id.recycleGallery);
    }
}
