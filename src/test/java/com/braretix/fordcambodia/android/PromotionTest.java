package com.braretix.fordcambodia.android;

import static com.braretix.fordcambodia.android.ProductTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.activity.ActivityMain;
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

// Promotions and news from the server, the notification list, and a push message shown and tapped.
public class PromotionTest extends AppTest {
    @Test
    public void promotionListOpensThePromotionPage() throws Exception {
        ActivityPromotion promotions = open(ActivityPromotion.class, new Intent());
        ViewPager pager = promotions.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null && pager.findViewById(R.id.recycleGallery) != null
                && ((RecyclerView) pager.findViewById(R.id.recycleGallery)).getChildCount() == 2);
        String shown = texts(promotions.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Free 30-point check-up | 20% off brake pads"));
        ((RecyclerView) pager.findViewById(R.id.recycleGallery)).getChildAt(1).findViewById(R.id.card).performClick();
        Intent next = nextStarted(promotions);
        assertEquals(ActivityWebviewDetail.class.getName(), next.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) next.getSerializableExtra("map");
        assertEquals("http://127.0.0.1:18080/en/promo-brakes", map.get(AppConstants.strings[7]));

        ActivityNotification notifications = open(ActivityNotification.class, new Intent());
        RecyclerView list = notifications.findViewById(R.id.recycle);
        await(() -> list.getChildCount() == 2);
        shown = texts(list);
        assertTrue(shown, shown.contains("Year-end service offer") && shown.contains("New showroom opens"));
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheApp() throws Exception {
        Intent push = new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Year-end service offer")
                .putExtra("gcm.n.body", "20% off labour").putExtra("from", "sender");
        // The app is in the background, so the messaging library shows the message itself.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        Robolectric.buildService(FCMMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Year-end service offer", shadowOf(shown).getContentTitle().toString());
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), opened.getComponent().getClassName());
    }
}
