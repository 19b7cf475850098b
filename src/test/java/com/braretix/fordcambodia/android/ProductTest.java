/*
 * Covers the product list, product detail, accessory list and a product the server no longer has.
 * Each test opens a screen, waits with await until server data is bound, clicks, and opens the
 * next screen from the intent the click started. await, also used by PromotionTest, idles the main
 * looper until a condition holds or fails with "timed out". dot reads which drawable resource a
 * pager dot was created from.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.activity.ActivityProduct;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.braretix.fordcambodia.android.activity.ActivityAccessory;
import com.braretix.fordcambodia.android.activity.ActivityAccessoryDetail;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityMain;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import org.robolectric.RuntimeEnvironment;

import app.util2.AppConstants;
import app.util2.ApiUtils;

// Products: the model list from the server with each card's picture, a model's detail with its
// image pager, colours and the sales assistant.
public class ProductTest extends AppTest {
    @Test
    public void productListOpensDetailWithImagesAndColours() throws Exception {
        ActivityProduct list = open(ActivityProduct.class, new Intent());
        RecyclerView recycle = list.findViewById(R.id.recycle);
        // The adapter is set once the list arrives, and rows exist only after layout, so the wait
        // checks both.
        await(() -> recycle.getAdapter() != null && recycle.getChildCount() > 0);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pick-ups | Pickup XL | Pickup Sport | SUVs"));
        // Glide loads a card's picture only once the card has given it a size.
        for (int row = 0; row < recycle.getChildCount(); row++) {
            // Each category row keeps its model cards as the children of flb_layout.
            ViewGroup cards = (ViewGroup) recycle.getChildAt(row).findViewById(R.id.flb_layout);
            for (int i = 0; i < cards.getChildCount(); i++) {
                ImageView picture = cards.getChildAt(i).findViewById(R.id.iv_car);
                await(() -> picture.getDrawable() != null);
            }
        }
        // A category's holder bound on to the next category, as the list recycles it, holds only
        // the next one's two cards.
        RecyclerView.ViewHolder category = recycle.getAdapter().createViewHolder(recycle, 0);
        recycle.getAdapter().bindViewHolder(category, 0);
        recycle.getAdapter().bindViewHolder(category, 1);
        // The first category has two cards (Pickup XL and Pickup Sport). If rebinding appended
        // cards instead of replacing them, this count would also include those two.
        assertEquals(2, ((ViewGroup) category.itemView.findViewById(R.id.flb_layout)).getChildCount());
        ViewGroup cards = (ViewGroup) recycle.getChildAt(0).findViewById(R.id.flb_layout);
        cards.getChildAt(0).findViewById(R.id.card).performClick();
        // The detail is opened from the intent the card click started, so it gets exactly the
        // extras the list put in.
        Intent next = nextStarted(list);
        ActivityProductDetail detail = open(ActivityProductDetail.class, next);
        ViewPager pager = detail.findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null);
        assertTrue(texts(detail.getWindow().getDecorView()).startsWith("Pickup XL | $32900 | Key features"));
        // Moving the pager to page 1 must move the highlight: dot 1 gets ic_home_dot, and dot 0
        // goes back to shape_circle.
        pager.setCurrentItem(1);
        ViewGroup dots = detail.findViewById(R.id.layout_dots);
        assertEquals(R.drawable.ic_home_dot, dot(dots, 1));
        assertEquals(R.drawable.shape_circle, dot(dots, 0));
        RecyclerView colours = detail.findViewById(R.id.recycleColor);
        await(() -> colours.getChildCount() > 1);
        // Tapping the second colour moves the check mark to it and hides the first colour's mark.
        // The looper is idled first so the adapter's update runs before the wait.
        colours.getChildAt(1).findViewById(R.id.lineColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> colours.getChildAt(1).findViewById(R.id.img_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, colours.getChildAt(0).findViewById(R.id.img_check).getVisibility());

        View assistant = detail.findViewById(R.id.btnAsistant);
        // The button's listener is set only after the detail has loaded, so the click waits for
        // it.
        await(assistant::hasOnClickListeners);
        assistant.performClick();
        ActivityAssistantDetail sales = open(ActivityAssistantDetail.class, RoadsideAssistantTest.started(detail, ActivityAssistantDetail.class));
        RoadsideAssistantTest.rows(sales, R.id.recycleService, 2);
        shown = texts(sales.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Sales hotline") && shown.contains("Fleet sales"));
    }

    @Test
    public void accessoryListFiltersByModelAndOpensDetail() throws Exception {
        // The value en is saved in the encrypted file under the key at index 6 before ActivityMain
        // runs. The screen it then starts is opened as ActivityHome.
        ApiUtils.saveEncryptedFile(RuntimeEnvironment.getApplication(), AppConstants.strings[6], "en");
        Intent init = nextStarted(Robolectric.buildActivity(ActivityMain.class).setup().get());
        ActivityHome home = open(ActivityHome.class, init);
        RecyclerView social = home.findViewById(R.id.recycleSocial);
        await(() -> social.getChildCount() > 0);
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.strings[18], "Accessories");
        ActivityAccessory list = open(ActivityAccessory.class, new Intent().putExtra("map", map));
        RecyclerView items = list.findViewById(R.id.recycleAccessory);
        // Four accessories show before filtering. Choosing menu item 3 leaves two, and the model
        // label changes to that model's name.
        await(() -> items.getChildCount() == 4);
        list.findViewById(R.id.card_model).performClick();
        PopupMenu models = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(models).getOnMenuItemClickListener().onMenuItemClick(models.getMenu().getItem(3));
        await(() -> items.getChildCount() == 2);
        assertEquals("SUV Family 7", ((TextView) list.findViewById(R.id.tv_model)).getText().toString());
        items.getChildAt(0).findViewById(R.id.card).performClick();
        ActivityAccessoryDetail detail = open(ActivityAccessoryDetail.class, nextStarted(list));
        String shown = texts(detail.getWindow().getDecorView());
        // The detail text is compared whole, so any added, missing or reordered field fails the
        // test, including the empty one at the end.
        assertEquals("All-weather floor mats | All-weather floor mats | កម្រាលឥដ្ឋ | ACC-1002 | 85 | 023 900 100 | ", shown);
    }

    @Test
    public void aProductNoLongerListedShowsTheServerWarning() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // Under the key at index 7 is a value the server has no product for. Opening its detail
        // must end in the server_error dialog.
        map.put(AppConstants.strings[7], "withdrawn");
        ActivityProductDetail detail = open(ActivityProductDetail.class, new Intent().putExtra("map", map));
        assertTrue(LoginTest.dialogText(detail.getString(R.string.server_error)).contains(detail.getString(R.string.server_error)));
    }

    private static int dot(ViewGroup dots, int i) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so a dot's
        // state is compared as a resource rather than as pixels.
        return shadowOf(((android.widget.ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of an idle plus a 50 ms sleep, about 10 s in all. The sleep gives work
        // off the main thread time to post back before the next idle.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so one that became true in the last
        // round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
