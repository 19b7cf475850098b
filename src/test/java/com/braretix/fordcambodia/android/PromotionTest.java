/*
 * Checks that promotions load into a pager whose gallery list shows two cards, and that a card
 * starts the web page screen with its link. It also checks that the notification list shows two
 * entries. A second test checks that a new push token delivered to FCMMessagingService ends up
 * stored on the test server under the device's ANDROID_ID. All waiting goes through
 * ProductTest.await.
 */
package com.braretix.fordcambodia.android;

import static com.braretix.fordcambodia.android.ProductTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.activity.ActivityNotification;
import com.braretix.fordcambodia.android.activity.ActivityPromotion;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;
import com.braretix.fordcambodia.android.util.FCMMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util2.AppConstants;

// Promotions and news from the server, the notification list, and the push token the server keeps.
public class PromotionTest extends AppTest {
    @Test
    public void promotionListOpensThePromotionPage() throws Exception {
        ActivityPromotion promotions = open(ActivityPromotion.class, new Intent());
        ViewPager pager = promotions.findViewById(R.id.viewPager);
        // The gallery list lives inside a pager page, so it exists only once the adapter has built
        // that page. The checks run in order (adapter, view, row count) so the cast never sees a
        // null.
        await(() -> pager.getAdapter() != null && pager.findViewById(R.id.recycleGallery) != null
                && ((RecyclerView) pager.findViewById(R.id.recycleGallery)).getChildCount() == 2);
        String shown = texts(promotions.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Free 30-point check-up | 20% off brake pads"));
        ((RecyclerView) pager.findViewById(R.id.recycleGallery)).getChildAt(1).findViewById(R.id.card).performClick();
        Intent next = nextStarted(promotions);
        assertEquals(ActivityWebviewDetail.class.getName(), next.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) next.getSerializableExtra("map");
        // Card 1 is the second promotion shown, the brake pads offer; its link carries the local
        // test server's host and port.
        assertEquals("http://127.0.0.1:18080/en/promo-brakes", map.get(AppConstants.strings[7]));

        ActivityNotification notifications = open(ActivityNotification.class, new Intent());
        RecyclerView list = notifications.findViewById(R.id.recycle);
        await(() -> list.getChildCount() == 2);
        shown = texts(list);
        assertTrue(shown, shown.contains("Year-end service offer") && shown.contains("New showroom opens"));
    }

    @Test
    public void newPushTokenIsRegisteredWithTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's is unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7c3d9e1f0a2b4c58");
        // The messaging host hands a new token to the app's messaging service.
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "f3a9c1d27e64b058");
        // Building the service and calling startCommand with the token intent passes the token in
        // the way the messaging host would. The server side is reached asynchronously, so the next
        // line waits for it.
        Robolectric.buildService(FCMMessagingService.class, token).create().startCommand(0, 1);
        // Passes once the test server holds exactly this token for this device id.
        await(() -> "f3a9c1d27e64b058".equals(server().pushToken("7c3d9e1f0a2b4c58")));
    }
}
