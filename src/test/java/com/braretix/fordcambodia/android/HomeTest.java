/*
 * Launches the app, checks that home has the three banners of the server's init reply, and opens
 * the products tile. The tile's screen must show a product name from the server within about five
 * seconds. The settings item is then chosen in the drawer by calling the selection handler
 * directly, and the started intents are searched for the settings screen.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityMain;
import com.braretix.fordcambodia.android.activity.ActivityProduct;
import com.braretix.fordcambodia.android.activity.ActivitySetting;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

// Issue 13: home from the init reply: its banners, then one tile (products, filled from the
// server) and one drawer item (settings).
public class HomeTest extends AppTest {
    @Test
    public void homeOpensProductsTileAndSettingsFromTheDrawer() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ActivityHome home = open(ActivityHome.class, nextStarted(main));
        assertEquals(3, home.pagerAdapter.getCount());

        home.findViewById(R.id.product_layout).performClick();
        // The tile starts its screen at once on click, so no idling is needed before reading the
        // intent.
        Intent products = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProduct.class.getName(), products.getComponent().getClassName());
        ActivityProduct product = open(ActivityProduct.class, products);
        // Up to 100 rounds of 50 ms, about five seconds, for the product reply to arrive and be
        // drawn.
        for (int i = 0; i < 100 && !texts(product.getWindow().getDecorView()).contains("Pickup XL"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(texts(product.getWindow().getDecorView()).contains("Pickup XL"));

        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.setting));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Other screens may have been started first, so queued intents are taken one by one until
        // the settings one.
        while (next != null && !ActivitySetting.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(ActivitySetting.class.getName(), next.getComponent().getClassName());
    }
}
