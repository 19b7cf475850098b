package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.braretix.fordcambodia.android.RoadsideAssistantTest.started;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityAds;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityLogin;
import com.braretix.fordcambodia.android.activity.ActivityMain;
import com.braretix.fordcambodia.android.activity.ActivitySelectCar;
import com.braretix.fordcambodia.android.activity.ActivitySelectDate;
import com.braretix.fordcambodia.android.activity.ActivitySelectIssue;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivitySelectService;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivitySuccess;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;
import com.braretix.fordcambodia.android.activity.ActivityViewBooking;
import com.braretix.fordcambodia.android.activity.ActivityViewHistory;
import com.braretix.fordcambodia.android.activity.ActivityYourBooking;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.IssueAdapter;
import app.util2.ApiUtils;
import app.util2.AppConstants;

// Job: book a service - car, service, issues or mileage, branch, date, time, confirm.
public class BookingTest extends AppTest {
    /**
     * The bookings list request drops the leading 0 and puts k(55) in front of the rest.
     */
    static final String PHONE = "012345678";

    @Test
    public void mileageBookingReachesSuccessAndTheSlotIsTakenForTheNextBooking() throws Exception {
        signIn(PHONE, "Sok Dara", "2AB-1234");
        // The day is at least two days ahead and skips Sundays and closed days, so its calendar
        // cell is enabled.
        LocalDate day = nextWorkday(2);
        ActivitySelectTime time = toTimes(day);
        // The first morning row is the 08:00 slot, which the summary and the server's list are
        // both checked for below.
        clickRow(time.findViewById(R.id.recycleMorning), 0);
        confirmDialog();
        ActivityViewBooking view = open(ActivityViewBooking.class, nextStarted(time));
        String shown = texts(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pickup XL") && shown.contains("10,000km") && shown.contains("8:00AM - 9:30AM") && shown.contains("Siem Reap"));
        assertTrue(view.findViewById(R.id.btnConfirm).isShown());
        view.findViewById(R.id.btnConfirm).performClick();
        Intent success = nextStarted(view);
        assertEquals(ActivitySuccess.class.getName(), success.getComponent().getClassName());
        // This is the server's own record of the user's bookings, read with the token signIn kept.
        // The booked day and 08:00 must both appear in it.
        String list = post(k(1) + k(5), map(k(6), "en", k(7), k(55) + PHONE.substring(1)), bearer);
        assertTrue(list, list.contains(day + "\"") && list.contains("\"08:00\"") && list.contains("Siem Reap"));

        // The same branch and day again: the 08:00 slot the first booking holds is not offered.
        ActivitySelectTime again = toTimes(day);
        RecyclerView morning = again.findViewById(R.id.recycleMorning);
        assertFalse(morning.getLayoutManager().findViewByPosition(0).isEnabled());
        assertTrue(morning.getLayoutManager().findViewByPosition(4).isEnabled());
        // A taken slot's holder, bound again to a free slot as the list recycles it, takes taps.
        RecyclerView.ViewHolder slot = morning.getAdapter().createViewHolder(morning, 0);
        morning.getAdapter().bindViewHolder(slot, 0);
        morning.getAdapter().bindViewHolder(slot, 4);
        assertTrue(slot.itemView.isEnabled());
    }

    @Test
    public void issueBookingNeedsAnIssueAndShowsEachIssueOnce() throws Exception {
        signIn("098765432", "Chan Sophea", "2CD-5678");
        ActivitySelectService service = toServices();
        // Row 1 of the services is the issue route; row 0 is the mileage route that toTimes takes.
        clickRow(service.findViewById(R.id.recycle), 1);
        ActivitySelectIssue issue = open(ActivitySelectIssue.class, nextStarted(service));
        RecyclerView chips = issue.findViewById(R.id.recycle);
        waitFor(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 0);
        ((EditText) issue.findViewById(R.id.edtMile)).setText("52000");
        issue.findViewById(R.id.cardView).performClick();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(issue.getString(R.string.please_select_issue), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(issue).getNextStartedActivity());
        refused.dismiss();
        clickRow(chips, 1);
        // Two issues are chosen here. Together with the issue typed below, that makes the three
        // checked on both booking screens.
        clickRow(chips, 2);
        // A chosen row bound twice (scrolled back) is recorded once; its holder bound on to a row
        // not chosen shows no check mark.
        IssueAdapter chosen = (IssueAdapter) chips.getAdapter();
        RecyclerView.ViewHolder reused = chosen.createViewHolder(chips, 0);
        chosen.bindViewHolder(reused, 1);
        chosen.bindViewHolder(reused, 1);
        // selectedIds keeps each row's k(7) value; binding a chosen row a second time must not add
        // that value again.
        assertEquals(chosen.selectedIds.toString(), 1, Collections.frequency(chosen.selectedIds, chosen.items.getJSONObject(1).getString(k(7))));
        chosen.bindViewHolder(reused, 0);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.ivChecked).getVisibility());
        ((EditText) issue.findViewById(R.id.edtOther)).setText("Scratch on the tailgate");
        issue.findViewById(R.id.cardView).performClick();
        ActivitySelectTime time = toTimes(open(ActivitySelectStation.class, started(issue, ActivitySelectStation.class)), nextWorkday(6));
        clickRow(time.findViewById(R.id.recycleMorning), 0);
        confirmDialog();
        ActivityViewBooking view = open(ActivityViewBooking.class, nextStarted(time));
        view.findViewById(R.id.btnConfirm).performClick();
        assertEquals(ActivitySuccess.class.getName(), nextStarted(view).getComponent().getClassName());

        // My bookings and the booking in the car's history show each issue once.
        ActivityYourBooking mine = open(ActivityYourBooking.class, started(drawer(R.id.my_booking), ActivityYourBooking.class));
        RecyclerView list = mine.findViewById(R.id.recycleBook);
        // The list must hold exactly one booking: this user's only one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEachOnce(shown(mine), "Brakes", "Air conditioning", "Scratch on the tailgate");
        ActivityVehicle cars = open(ActivityVehicle.class, started(drawer(R.id.vehecle), ActivityVehicle.class));
        waitFor(() -> VehicleTest.listed(cars) != null && VehicleTest.listed(cars).getItemCount() > 0);
        // The first car row's more button opens that car's service history.
        VehicleTest.row(cars, 0).findViewById(R.id.iv_more).performClick();
        ActivityVehicleHistory history = open(ActivityVehicleHistory.class, started(cars, ActivityVehicleHistory.class));
        clickRow(history.findViewById(R.id.listcar), 0);
        assertEachOnce(shown(open(ActivityViewHistory.class, started(history, ActivityViewHistory.class))), "Brakes", "Air conditioning", "Scratch on the tailgate");
    }

    @Test
    public void cancelOnTheConfirmScreenReleasesTheReservedSlot() throws Exception {
        signIn("098765432", "Chan Sophea", "2EF-9012");
        LocalDate day = nextWorkday(4);
        ActivitySelectTime time = toTimes(day);
        clickRow(time.findViewById(R.id.recycleMorning), 0);
        confirmDialog();
        ActivityViewBooking view = open(ActivityViewBooking.class, nextStarted(time));
        // The same slot query is sent before the cancel and after it.
        Map<String, String> slot = map(k(63), "2", k(68), day.toString(), k(66), "08:00", k(89), "90", k(86), "1");
        // The answer is "0" while the confirm screen holds the slot and "1" once the cancel has
        // released it.
        assertEquals("0", post(k(1) + k(83), slot, ""));
        view.findViewById(R.id.btnCancel).performClick();
        // Cancel finishes the summary and also the time screen under it.
        waitFor(view::isFinishing);
        assertTrue(time.isFinishing());
        assertEquals("1", post(k(1) + k(83), slot, ""));
    }

    // The 60,000 km service takes 2 h 45: from 14:30 it would end at 17:15, after closing.
    @Test
    public void aSlotWhoseServiceEndsAfterFiveIsRefused() throws Exception {
        signIn("011223344", "Keo Malis", "2GH-3456");
        // Mileage option 3 is the 60,000 km service the comment above is about.
        ActivitySelectTime time = toTimes(nextWorkday(8), 3);
        // Afternoon position 3 is the 14:30 slot.
        clickRow(time.findViewById(R.id.recycleAfternoon), 3);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(time.getString(R.string.unavailable_time), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
    }

    // --- the flow's steps ---

    // The launcher's home screen, on an install past its first launch (language and onboarding).
    static ActivityHome home() throws Exception {
        // A "0" under first_tile takes the launch past the first-launch screens.
        ApiUtils.saveEncryptedFile(RuntimeEnvironment.getApplication(), "first_tile", "0");
        // The permission is granted beforehand, so there is nothing for the app to ask for on the
        // way to home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityHome home = open(ActivityHome.class, started(Robolectric.buildActivity(ActivityMain.class).setup().get(), ActivityHome.class));
        // Home shows its ads screen over itself once the social links arrive.
        started(home, ActivityAds.class);
        return home;
    }

    // Picks a drawer item of home; returns the login screen it opens.
    static ActivityLogin drawer(int item) throws Exception {
        ActivityHome home = home();
        home.onNavigationItemSelected(home.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        return open(ActivityLogin.class, started(home, ActivityLogin.class));
    }

    static ActivitySelectService toServices() throws Exception {
        ActivityHome home = home();
        home.findViewById(R.id.ivBook).performClick();
        ActivityLogin login = open(ActivityLogin.class, started(home, ActivityLogin.class));
        // Login passes straight on to car selection, because the user is already signed in.
        ActivitySelectCar car = open(ActivitySelectCar.class, nextStarted(login));
        RecyclerView cars = car.findViewById(R.id.recycle);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() > 0);
        clickRow(cars, 0);
        return open(ActivitySelectService.class, nextStarted(car));
    }

    static ActivitySelectTime toTimes(LocalDate day) throws Exception {
        return toTimes(day, 0);
    }

    // Through the mileage option at the position.
    static ActivitySelectTime toTimes(LocalDate day, int mileage) throws Exception {
        ActivitySelectService service = toServices();
        clickRow(service.findViewById(R.id.recycle), 0);
        ActivitySelectMileage miles = open(ActivitySelectMileage.class, nextStarted(service));
        RecyclerView options = miles.findViewById(R.id.recycle);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        clickRow(options, mileage);
        return toTimes(open(ActivitySelectStation.class, nextStarted(miles)), day);
    }

    static ActivitySelectTime toTimes(ActivitySelectStation station, LocalDate day) throws Exception {
        RecyclerView branches = station.findViewById(R.id.recycle);
        // At least two branches must be listed, because row 1 is the one picked.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() > 1);
        clickRow(branches, 1);
        ActivitySelectDate date = open(ActivitySelectDate.class, nextStarted(station));
        // This CalendarDay counts months from 0, so a LocalDate in March (3) becomes 2.
        clickDay(date.findViewById(R.id.calendarView), CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        ActivitySelectTime time = open(ActivitySelectTime.class, nextStarted(date));
        RecyclerView morning = time.findViewById(R.id.recycleMorning);
        waitFor(() -> morning.getAdapter() != null && morning.getAdapter().getItemCount() > 0);
        return time;
    }

    // A whole mileage booking of the morning slot at the position; returns what the confirm starts.
    static Intent book(LocalDate day, int slot) throws Exception {
        ActivitySelectTime time = toTimes(day);
        clickRow(time.findViewById(R.id.recycleMorning), slot);
        confirmDialog();
        ActivityViewBooking view = open(ActivityViewBooking.class, nextStarted(time));
        view.findViewById(R.id.btnConfirm).performClick();
        return nextStarted(view);
    }

    // --- helpers ---

    static String bearer;

    // The user signs in against the server (the login screens are another job) and owns one car;
    // the app's own files then hold what its OTP screen stores.
    static void signIn(String phone, String name, String plate) throws Exception {
        // The server prints the one-time code to standard output. Output is captured while it
        // runs, so the code can be read back.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        // Basic credentials come from the table, with any quotes in k(195) removed.
        String basic = k(196) + Base64.getEncoder().encodeToString((k(194) + ":" + k(195).replace("\"", "")).getBytes(StandardCharsets.UTF_8));
        try {
            post(k(1) + k(173) + "/" + k(169), map(k(51), phone), basic);
        } finally {
            // Standard output is restored even if the request throws.
            System.setOut(out);
        }
        Matcher code = Pattern.compile("code is (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), code.find());
        String reply = post(k(1) + k(173) + "/" + k(174), map(k(51), phone, k(172), code.group(1), k(171), name, k(170), "native"), basic);
        Matcher token = Pattern.compile("\"" + k(175) + "\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, token.find());
        // Later requests and the app's stored token both use this header value.
        bearer = k(3) + " " + token.group(1);
        // Registering the car must answer "1", or the booking screens would have no car to list.
        assertEquals("1", post(k(1) + k(96), map(k(51), phone, k(57), "1", k(42), "11", k(58), plate, k(142), "1", k(97), "1"), bearer));
        Context app = RuntimeEnvironment.getApplication();
        ApiUtils.saveEncryptedFile(app, "info", phone);
        ApiUtils.saveEncryptedFile(app, "name", name);
        ApiUtils.saveEncryptedFile(app, k(6), "en");
        ApiUtils.saveEncryptedFile(app, k(4), bearer);
        // A device has an ANDROID_ID; Robolectric's is unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
    }

    /**
     * This is the same string table the app reads its paths and keys from.
     */
    static String k(int i) {
        return AppConstants.strings[i];
    }

    /**
     * Keys and values alternate, and a LinkedHashMap keeps the form fields in the order given. An
     * odd count throws on the last key.
     */
    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static String post(String path, Map<String, String> form, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(k(0) + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // An empty auth still sends the header, just with no value.
        c.setRequestProperty(k(2), auth);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            // Keys and values are both form-encoded in UTF-8 and joined with "&".
            b.append(b.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For 400 and above getInputStream would throw, so the error stream is read and its body
        // returned instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // A day, from days ahead on, that branch 2 opens (not Sunday, not in the calendar's closed days).
    static LocalDate nextWorkday(int days) throws Exception {
        // The server lives for the whole class and keeps every booking, which is why the tests
        // pass different offsets. The closed days are fetched anew on each call.
        String closed = post(k(1) + k(5), map(k(7), k(78) + "_2", k(89), "90"), "");
        // The date is taken in Asia/Phnom_Penh, because near midnight the test machine's own zone
        // could give a different day.
        LocalDate d = LocalDate.now(ZoneId.of("Asia/Phnom_Penh")).plusDays(days);
        // A LocalDate prints as ISO yyyy-mm-dd and is matched together with its quotes.
        while (d.getDayOfWeek() == DayOfWeek.SUNDAY || closed.contains("\"" + d + "\"")) {
            d = d.plusDays(1);
        }
        return d;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This waits ten seconds at most and idles before each check, so posted callbacks have
        // run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle and check follow the loop, so a condition met during the final sleep still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    // Clicks the row's own clickable view, as a finger on the row would.
    static void clickRow(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is laid out in a 1080 by 4000 frame. A row outside it has no view and fails the
        // null check below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        // The row itself may have no listener, so the first view that has one, searched depth
        // first, gets the click.
        View target = clickable(row);
        assertNotNull("no clickable view in row " + position, target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View clickable(View v) {
        // A parent with a listener wins over its children. The result is null when no view in the
        // tree listens.
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    // Clicks the calendar's day cell for the day (the cells are the library's own DayViews).
    static void clickDay(View calendar, CalendarDay day) throws Exception {
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1400);
        View cell = dayView(calendar, day);
        // Bookable days run to the end of next month, so one goToNext always reaches the page that
        // holds the day.
        if (cell == null) {
            ((com.prolificinteractive.materialcalendarview.MaterialCalendarView) calendar).goToNext();
            shadowOf(Looper.getMainLooper()).idle();
            // The view is laid out again so the cells of the new page exist.
            calendar.layout(0, 0, 1080, 1400);
            cell = dayView(calendar, day);
        }
        assertNotNull("no cell for " + day, cell);
        // Closed, full and out-of-range days are disabled by the decorators, so a disabled cell
        // means a day that cannot be booked.
        assertTrue("day " + day + " is disabled", cell.isEnabled());
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dayView(View v, CalendarDay day) throws Exception {
        // isShown skips the cells of pages that are not on screen. getDate is called by reflection
        // on the view the class name matched.
        if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
            Method m = v.getClass().getDeclaredMethod("getDate");
            m.setAccessible(true);
            if (day.equals(m.invoke(v))) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = dayView(((ViewGroup) v).getChildAt(i), day);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    // The shown texts of the screen laid out on a tall display.
    static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    static void assertEachOnce(String shown, String... texts) {
        for (String text : texts) {
            // The -1 limit keeps trailing empty parts, so one occurrence gives 2 parts, none gives
            // 1 and two give 3.
            assertEquals(shown, 2, shown.split(Pattern.quote(text), -1).length);
        }
    }

    static void confirmDialog() {
        // This is the latest dialog of any screen; its positive button confirms.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
