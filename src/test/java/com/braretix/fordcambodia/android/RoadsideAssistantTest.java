/*
 * Walks the assistant screen's three cards in order. The first two open ActivityAssistantDetail
 * with two service rows each. The third opens ActivityRoadside with three terms and two contacts,
 * and tapped numbers start tel: intents. The helpers are shared with other tests: started takes
 * the next started intent and checks its target class through checked, and rows waits until a list
 * has a given row count and returns that list.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityAssistant;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;
import com.braretix.fordcambodia.android.activity.ActivityRoadside;

import org.junit.Test;

// Roadside assistance and assistant: the home tile opens the assistant, whose three cards (sales,
// service, roadside) come from the content endpoint; a card opens its detail, a number dials.
public class RoadsideAssistantTest extends AppTest {
    @Test
    public void assistantCardsOpenTopicsAndRoadsideAndDial() throws Exception {
        ActivityAssistant assistant = open(ActivityAssistant.class, new Intent());
        // Three cards: index 0 is sales, 1 is service and 2 is roadside, as the clicks below rely
        // on.
        RecyclerView cards = rows(assistant, R.id.recycleAssistant, 3);

        cards.getChildAt(0).findViewById(R.id.cardView).performClick();
        ActivityAssistantDetail sales = open(ActivityAssistantDetail.class, started(assistant, ActivityAssistantDetail.class));
        RecyclerView services = rows(sales, R.id.recycleService, 2);
        String shown = texts(sales.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Mon-Sat 08:00-17:00") && shown.contains("Sales hotline")
                && shown.contains("023 900 100") && shown.contains("Fleet sales"));
        // Each service row has its own nested phone list, and the second phone is the one tapped.
        RecyclerView phones = services.getChildAt(0).findViewById(R.id.recyclePhone);
        phones.getChildAt(1).performClick();
        // The intent data is a tel: URI with no spaces.
        assertEquals("tel:012900100", nextStarted(sales).getDataString());

        // The assistant activity stays at hand, so each card is clicked on the same list without
        // reopening it.
        cards.getChildAt(1).findViewById(R.id.cardView).performClick();
        ActivityAssistantDetail service = open(ActivityAssistantDetail.class, started(assistant, ActivityAssistantDetail.class));
        rows(service, R.id.recycleService, 2);
        shown = texts(service.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Service bookings") && shown.contains("Spare parts"));

        cards.getChildAt(2).findViewById(R.id.cardView).performClick();
        ActivityRoadside roadside = open(ActivityRoadside.class, started(assistant, ActivityRoadside.class));
        rows(roadside, R.id.recycleTerm, 3);
        RecyclerView contacts = rows(roadside, R.id.recycleRoadside, 2);
        shown = texts(roadside.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Towing to the nearest service centre is covered up to 100 km.")
                && shown.contains("Roadside assistance 24/7"));
        // The second contact starts ACTION_DIAL for 012900912. ACTION_DIAL opens the dialler with
        // the number but does not place the call.
        contacts.getChildAt(1).performClick();
        Intent dial = nextStarted(roadside);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:012900912", dial.getDataString());
    }

    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // Fails unless the next intent the activity started targets the given class, and otherwise
        // returns that intent for opening.
        return checked(nextStarted(from), screen);
    }

    static Intent checked(Intent next, Class<?> screen) {
        // Class names are compared because the intent holds only a component name, not a Class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    // Idles the main looper until the list shows the given number of rows.
    static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Stops as soon as the count is reached, or after 200 rounds of 50 ms. A list that already
        // has more rows than asked skips the loop and then fails the exact count below.
        for (int i = 0; i < 200 && list.getChildCount() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The message names the activity, so a failure shows which screen fell short.
        assertEquals(activity.getClass().getSimpleName() + " rows", count, list.getChildCount());
        return list;
    }
}
