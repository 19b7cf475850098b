/*
 * Drives the maintenance tips screen under Robolectric: it opens with a title in its map extra and
 * lists tip groups, each holding its own nested tip list. A popup of types narrows the list to one
 * group, and tapping a tip starts the web page screen with that tip's name and link in its map.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityMaintenanceTip;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;

import app.util2.AppConstants;

// Maintenance tips: the service menu's tips entry opens the list of tip groups from the server;
// the type picker narrows it to one group, and a tip opens its page.
public class MaintenanceTipTest extends AppTest {
    @Test
    public void tipsListByTypeAndATipOpensItsPage() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // The screen reads its extra as a map, and the same key carries the tip's name in the map
        // the page receives at the end.
        map.put(AppConstants.strings[18], "Maintenance tips");
        ActivityMaintenanceTip tips = open(ActivityMaintenanceTip.class, new Intent().putExtra("map", map));
        RecyclerView groups = tips.findViewById(R.id.recycleMaintenance);
        LocationTest.shows(groups, "Engine | Check the oil level | Coolant before a long trip");
        // The third group has no tips yet and shows an empty list.
        String all = BookingTest.shown(tips);
        assertTrue(all, all.contains("Battery care in the hot season | Body and paint"));
        assertEquals(3, groups.getAdapter().getItemCount());

        tips.findViewById(R.id.view).performClick();
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        // The popup has four types, and index 2, the third, is the tyres one.
        assertEquals(4, types.getMenu().size());
        MenuItem tyres = types.getMenu().getItem(2);
        assertEquals("Tyres and battery", tyres.getTitle().toString());
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(tyres);
        // The filter reloads the list asynchronously, so the main looper is idled in 50 ms steps,
        // up to 200 rounds (about 10 s), until no Engine text is left; the asserts below then
        // report what stayed if it never left.
        for (int i = 0; i < 200 && texts(groups).contains("Engine"); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(texts(groups), texts(groups).contains("Check the oil level"));
        assertEquals("Tyres and battery", ((android.widget.TextView) tips.findViewById(R.id.tv_type)).getText().toString());

        // Each group row holds a nested list under the same id as the outer one, so the lookup is
        // made inside the first row.
        RecyclerView tyreTips = groups.getChildAt(0).findViewById(R.id.recycleMaintenance);
        tyreTips.getChildAt(0).findViewById(R.id.card).performClick();
        Intent page = RoadsideAssistantTest.started(tips, ActivityWebviewDetail.class);
        HashMap<?, ?> extra = (HashMap<?, ?>) page.getSerializableExtra("map");
        assertEquals("Tyre pressure", extra.get(AppConstants.strings[18]));
        // The link is the string at index 0 followed by en/tip-tyres, built by plain
        // concatenation.
        assertEquals(AppConstants.strings[0] + "en/tip-tyres", extra.get(AppConstants.strings[7]));
    }
}
