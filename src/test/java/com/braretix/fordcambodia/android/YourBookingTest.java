/*
 * Exercises the bookings screen reached from home's drawer. It signs a customer in and books two
 * slots on the same workday two days ahead. It then clears the stored info, so the drawer item
 * must pass through the login code. Once the screen lists both bookings, it cancels the first and
 * checks through a direct post that the freed slot can be booked again.
 */
package com.braretix.fordcambodia.android;

import static com.braretix.fordcambodia.android.BookingTest.book;
import static com.braretix.fordcambodia.android.BookingTest.confirmDialog;
import static com.braretix.fordcambodia.android.BookingTest.drawer;
import static com.braretix.fordcambodia.android.BookingTest.k;
import static com.braretix.fordcambodia.android.BookingTest.map;
import static com.braretix.fordcambodia.android.BookingTest.post;
import static com.braretix.fordcambodia.android.BookingTest.waitFor;
import static com.braretix.fordcambodia.android.RoadsideAssistantTest.checked;
import static com.braretix.fordcambodia.android.RoadsideAssistantTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityYourBooking;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.util2.ApiUtils;

// Job: my bookings from home's drawer - list and cancel.
public class YourBookingTest extends AppTest {
    @Test
    public void listsTwoBookingsAndCancelsOneWhichFreesItsSlot() throws Exception {
        // Signs in with phone, name and plate; book below uses this session.
        BookingTest.signIn("012345678", "Sok Dara", "2AB-1234");
        LocalDate day = BookingTest.nextWorkday(2);
        // Two slots on the same day; the list later shows them as 8:00AM - 9:30AM and 10:00AM -
        // 11:30AM.
        book(day, 0);
        book(day, 4);
        // Signed out, home's drawer item goes through the login and its code; signed in, straight on.
        ApiUtils.getCacheFile(RuntimeEnvironment.getApplication(), "info").delete();
        Intent next = LoginTest.enterCode(LoginTest.requestCode(drawer(R.id.my_booking), "Sok Dara", "012345678"), "012345678");
        // checked asserts that the login ends on the bookings screen before it is opened.
        ActivityYourBooking screen = open(ActivityYourBooking.class, checked(next, ActivityYourBooking.class));
        // After this login the info is stored again, so the same drawer item now starts the screen
        // directly.
        started(drawer(R.id.my_booking), ActivityYourBooking.class);
        RecyclerView list = screen.findViewById(R.id.recycleBook);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String shown = BookingTest.shown(screen);
        assertTrue(shown, shown.contains("8:00AM - 9:30AM") && shown.contains("10:00AM - 11:30AM") && shown.contains("Engine oil change"));
        // The row's cancel button asks first; OK sends the cancel and the list is loaded again.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnCancel).performClick();
        confirmDialog();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A post for the same day at 08:00 with the bearer token returns "1", showing that the
        // cancelled slot can be taken again.
        assertEquals("1", post(k(1) + k(83), map(k(63), "2", k(68), day.toString(), k(66), "08:00", k(89), "90", k(86), "1"), BookingTest.bearer));
    }

    // With no phone stored (the app's cache cleared, the screen restored) the screen still opens.
    @Test
    public void opensWithNoStoredPhone() {
        // Same setup as the vehicle list's test: no stored phone, and an empty intent.
        ApiUtils.getCacheFile(RuntimeEnvironment.getApplication(), "info").delete();
        ActivityYourBooking screen = open(ActivityYourBooking.class, new Intent());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.your_booking)));
    }
}
