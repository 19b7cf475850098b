/*
 * Runs the loyalty screens end to end: the points card, a reward's detail, the branch choice and
 * reservation dialogs, the QR code entry, both point histories, the rewards history and
 * how-to-earn. Most tests first put a member's profile on the device with loggedIn, open a screen
 * and follow the screens it starts. Loading is asynchronous, so waitFor polls the main looper
 * until a condition holds. row binds a list row through the adapter, so a row can be read without
 * being laid out. The point totals and texts asserted are the server's replies for each member id.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityEarnPoints;
import com.braretix.fordcambodia.android.activity.ActivityEarnPointsHistory;
import com.braretix.fordcambodia.android.activity.ActivityRewardsDetail;
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory;
import com.braretix.fordcambodia.android.activity.ActivityRewardsQrScan;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;
import com.google.android.material.tabs.TabLayout;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ConfirmDialog;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;

// Loyalty: the member card and rewards of a logged-in customer, a redeem and the histories.
public class LoyaltyTest extends AppTest {
    // What a finished login leaves on the device (ActivityBase kind of the OTP reply): the profile.
    static void loggedIn(String id, String name, String phone) {
        // The phone number is stored under the name "info".
        ApiUtils.saveEncryptedFile(RuntimeEnvironment.getApplication(), "id", id);
        ApiUtils.saveEncryptedFile(RuntimeEnvironment.getApplication(), "name", name);
        ApiUtils.saveEncryptedFile(RuntimeEnvironment.getApplication(), "info", phone);
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; each idles the main looper so posted
        // callbacks run. The final assertion fails with the message "what" if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    // The address of a server that is not there: a port just freed, so a request finds it closed.
    static String closedServer() throws java.io.IOException {
        // Port 0 lets the system choose a free port. The socket closes as the try block ends,
        // after the address is built, so nothing listens there.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    // The item view of row i, bound by the list's own adapter.
    static View row(View list, int i) {
        return row((RecyclerView) list, i);
    }

    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call creates and binds a new holder, so the row need not be on screen, and repeated
        // calls return separate views.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void redeemingARewardTakesItsPointsAndShowsInTheHistory() throws Exception {
        loggedIn("1002", "Chan Sophea", "098765432");
        // Worked numbers: member 1002 starts with 300 points, and after reserving the car wash the
        // card shows 150, so the car wash costs 150.
        ActivitySavingPoints points = open(ActivitySavingPoints.class, new Intent());
        RecyclerView rewards = points.findViewById(R.id.recycle_reward);
        waitFor("rewards listed", () -> rewards.getAdapter() != null);
        assertTrue(texts(points.findViewById(R.id.container_saving_points)).contains("You have 300 points"));
        row(rewards, 1).findViewById(R.id.cardView).performClick();
        ActivityRewardsDetail detail = open(ActivityRewardsDetail.class, nextStarted(points));
        waitFor("reward shown", () -> ((TextView) detail.findViewById(R.id.tv_reward_name)).length() > 0);
        detail.findViewById(R.id.btn_reverse).performClick();
        ActivitySelectStation station = open(ActivitySelectStation.class, nextStarted(detail));
        waitFor("branches", () -> ((RecyclerView) station.findViewById(R.id.recycle)).getAdapter() != null);
        row(station.findViewById(R.id.recycle), 0).findViewById(R.id.card).performClick();
        // Picking the first branch shows a confirm dialog. Its OK sends the reservation, and once
        // the reply arrives a different ConfirmDialog names what was reserved.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnOk).performClick();
        waitFor("reserved", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("You have reserved Car wash and wax"));
        done.findViewById(R.id.btnOk).performClick();
        // OK on that dialog must leave RESULT_OK on the branch screen.
        assertEquals(Activity.RESULT_OK, shadowOf(station).getResultCode());

        ActivitySavingPoints after = open(ActivitySavingPoints.class, new Intent());
        RecyclerView left = after.findViewById(R.id.recycle_reward);
        waitFor("reloaded", () -> left.getAdapter() != null);
        assertTrue(texts(after.findViewById(R.id.container_saving_points)).contains("You have 150 points"));
        // 500 points for the oil change: its card is greyed out and takes no click; the row around
        // it opens the detail, which gives the server's reason and no redeem
        View oilChange = row(left, 0);
        // Worked numbers: the oil change costs 500 and the member has 150, so the detail asks for
        // 500 - 150 = 350 more points and its redeem button is disabled.
        assertFalse(oilChange.findViewById(R.id.cardView).isEnabled());
        // Its holder bound on to the car wash, which 150 points buy, takes taps again.
        RecyclerView.ViewHolder reward = left.getAdapter().createViewHolder(left, 0);
        left.getAdapter().bindViewHolder(reward, 0);
        left.getAdapter().bindViewHolder(reward, 1);
        assertTrue(reward.itemView.findViewById(R.id.cardView).isEnabled());
        oilChange.findViewById(R.id.card_rewards).performClick();
        ActivityRewardsDetail tooDear = open(ActivityRewardsDetail.class, nextStarted(after));
        TextView why = tooDear.findViewById(R.id.tv_insufficient_point);
        waitFor("refused", () -> why.getText().toString().equals("You need 350 more points for this reward."));
        assertFalse(tooDear.findViewById(R.id.btn_reverse).isEnabled());

        ActivityRewardsHistory history = open(ActivityRewardsHistory.class, new Intent());
        waitFor("history", () -> texts(history.getWindow().getDecorView()).contains("Car wash and wax"));

        // The reservation's QR entry (request 12) hands back the code with the reservation, and
        // the card reloads.
        while (shadowOf(after).getNextStartedActivityForResult() != null) {
            // earlier screens' starts
        }
        // Tapping the first exchange-reward row must start the QR screen for a result with request
        // code 12.
        row(after.findViewById(R.id.recycle_exchange_reward), 0).findViewById(R.id.card_exchange_rewards).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(after).getNextStartedActivityForResult();
        assertEquals(12, scan.requestCode);
        ActivityRewardsQrScan qr = open(ActivityRewardsQrScan.class, scan.intent);
        // The QR screen's views are found by position: the first child of the content holds the
        // code field at index 0 and the submit control at index 1.
        ViewGroup form = (ViewGroup) qr.findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) form.getChildAt(0)).getChildAt(0)).setText("RD5002");
        ((ViewGroup) form.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // The typed code must come back under the extra key strings[224].
        assertEquals("RD5002", shadowOf(qr).getResultIntent().getStringExtra(AppConstants.strings[224]));
        // The adapter in place before the result is kept, so the reload shows up as a new adapter
        // instance.
        RecyclerView.Adapter shown = left.getAdapter();
        shadowOf(after).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        waitFor("reloaded after the scan", () -> left.getAdapter() != shown);
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheCardStillLoads() throws Exception {
        loggedIn("1001", "Sok Dara", "012345678");
        ActivitySavingPoints first = open(ActivitySavingPoints.class, new Intent());
        waitFor("card", () -> ((RecyclerView) first.findViewById(R.id.recycle_reward)).getAdapter() != null);
        // Sok Dara has no points yet: his card has no expiry date, and the rewards still list.
        assertFalse(texts(first.findViewById(R.id.container_saving_points)).contains(first.getString(R.string.expired_date)));
        // The session stored after the first load is kept, to check below that the refresh
        // replaced it.
        String session = ApiUtils.readDecryptedFile(first, "session");
        server().expireLoyaltySessions();
        ActivitySavingPoints again = open(ActivitySavingPoints.class, new Intent());
        waitFor("card after refresh", () -> ((RecyclerView) again.findViewById(R.id.recycle_reward)).getAdapter() != null);
        // After the server's sessions are expired, the second load must store a different session
        // and still show the member's name.
        assertFalse(session.equals(ApiUtils.readDecryptedFile(again, "session")));
        assertTrue(texts(again.findViewById(R.id.container_saving_points)).contains("Sok Dara"));
    }

    // Both point histories of a member with eleven receipts and eleven rewards behind him: ten
    // rows each, the eleventh loaded when the list is scrolled to its end.
    @Test
    public void bothPointHistoriesLoadTheirNextPageAtTheEnd() throws Exception {
        ActivityEarnPointsHistory history = pointHistory("1003", "Keo Malis", "011223344");
        View receipt = secondPage(history.findViewById(R.id.recycle_earn_points));
        // Row index 10, the eleventh, is the one brought in by the second page.
        assertEquals("Receipt R0001", text(receipt, R.id.tv_service_time));
        assertTrue(text(receipt, R.id.tv_earn_points), text(receipt, R.id.tv_earn_points).contains("11/01/2026"));
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View reward = secondPage(history.findViewById(R.id.recycle_exchanged_points));
        // On the spent tab the amount carries a minus sign.
        assertTrue(text(reward, R.id.tv_points), text(reward, R.id.tv_points).startsWith("-150 "));
    }

    // A member whose carried-over history has rows without a date and a spending row among the
    // receipts: each row shows its amount, and a row bound where a spending row was is not red.
    @Test
    public void historyRowsWithoutADateAreBoundInFull() throws Exception {
        ActivityEarnPointsHistory history = pointHistory("1004", "Lim Sreyneang", "016555777");
        RecyclerView earned = history.findViewById(R.id.recycle_earn_points);
        // This member has exactly two earned rows and, on the other tab, one spent row.
        waitFor("earned", () -> earned.getAdapter() != null && earned.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder holder = earned.getAdapter().createViewHolder(earned, 1);
        // One holder is bound to row 0 and then reused for row 1. The amount must read "40 points"
        // and its colour must match a fresh holder bound to row 1, so nothing from row 0 carries
        // over.
        earned.getAdapter().bindViewHolder(holder, 0);
        earned.getAdapter().bindViewHolder(holder, 1);
        TextView amount = holder.itemView.findViewById(R.id.tv_points);
        assertEquals("40 points", amount.getText().toString());
        assertEquals(((TextView) row(earned, 1).findViewById(R.id.tv_points)).getCurrentTextColor(), amount.getCurrentTextColor());
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView spent = history.findViewById(R.id.recycle_exchanged_points);
        waitFor("spent", () -> spent.getAdapter() != null && spent.getAdapter().getItemCount() == 1);
        assertEquals("-150 points", text(row(spent, 0), R.id.tv_points));
        ActivityRewardsHistory rewards = open(ActivityRewardsHistory.class, new Intent());
        // The rewards history must show the same 150-point spend.
        waitFor("rewards", () -> texts(rewards.getWindow().getDecorView()).contains("150 points"));
    }

    // The points history of a logged-in member, opened from the card.
    private static ActivityEarnPointsHistory pointHistory(String id, String name, String phone) throws Exception {
        loggedIn(id, name, phone);
        ActivitySavingPoints points = open(ActivitySavingPoints.class, new Intent());
        points.findViewById(R.id.linear_earn_history).performClick();
        return open(ActivityEarnPointsHistory.class, nextStarted(points));
    }

    private static View secondPage(RecyclerView list) throws InterruptedException {
        // This waits for a first page of at least ten rows, then scrolls down 2000 px at a time,
        // up to 20 times, until an eleventh row is listed.
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 11; i++) {
            list.scrollBy(0, 2000);
            waitFor("idle", () -> true);
        }
        // It requires exactly 11 rows, so a second page loaded twice fails, and the eleventh row
        // must have its time text bound.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11 && text(row(list, 10), R.id.tv_service_time).length() > 0);
        return row(list, 10);
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // This returns "" when the row has no view with that id, so a missing view fails an
        // assertion with a readable message.
        return view == null ? "" : view.getText().toString();
    }

    // With the loyalty server out of reach, the card's and how-to-earn's requests fail and their
    // loading ends.
    @Test
    public void anUnreachableLoyaltyServerEndsTheLoading() throws Exception {
        // The loyalty base address in the shared constants table is pointed at a closed port, so
        // the loyalty requests fail to connect. The test passes only if each screen hides its
        // loading dialog after the failure.
        AppConstants.strings[202] = closedServer() + "/loyalty";
        ActivitySavingPoints points = open(ActivitySavingPoints.class, new Intent());
        waitFor("card loading ended", () -> !points.loadingDialog.isShowing());
        ActivityEarnPoints earn = open(ActivityEarnPoints.class, new Intent());
        waitFor("how-to-earn loading ended", () -> !earn.loadingDialog.isShowing());
    }

    // How to earn: the levels and the Markdown texts from the loyalty server, lists rendered with
    // the app's bullet plugin.
    @Test
    public void howToEarnShowsTheLevelsAndRendersItsMarkdown() throws Exception {
        ActivitySavingPoints points = open(ActivitySavingPoints.class, new Intent());
        points.findViewById(R.id.linear_how_to_earn).performClick();
        ActivityEarnPoints earn = open(ActivityEarnPoints.class, nextStarted(points));
        TextView process = earn.findViewById(R.id.tv_redeem_process);
        // The process text is Markdown from the server. It must render with two bullet items, and
        // the reward overview with one bold span.
        waitFor("how to earn", () -> process.getText().toString().contains("points appear at once"));
        assertEquals("Platinum", ((TextView) earn.findViewById(R.id.tv_platinum)).getText().toString());
        Spanned text = (Spanned) process.getText();
        assertEquals(2, text.getSpans(0, text.length(), BulletListItemSpan.class).length);
        Spanned reward = (Spanned) ((TextView) earn.findViewById(R.id.tv_reward_overview)).getText();
        assertEquals(1, reward.getSpans(0, reward.length(), StrongEmphasisSpan.class).length);
    }
}
