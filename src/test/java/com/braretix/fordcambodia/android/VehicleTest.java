/*
 * Drives the vehicle screens the way a user would: sign in, open the list, add cars through the
 * form's pickers, then edit, delete and open a car's history. The helpers share one pattern. A
 * click starts an activity, nextStarted takes that intent, and open builds the activity from it.
 * When a form finishes, its result is handed back to the list by hand, so the list reloads. Server
 * work is asynchronous, so every check after a request goes through await.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.util2.ApiUtils;

public class VehicleTest extends AppTest {

    /**
     * Polls up to 200 times, about ten seconds in all. Each pass idles the main looper so that
     * callbacks posted to the main thread run, then sleeps 50 ms. The final assert fails with
     * "timed out" if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Opens a picker field's popup and chooses row index.
    static void pick(View field, int index) throws InterruptedException {
        // Until the field has a click listener, clicking it opens no popup, and getLatestPopupMenu
        // would return an older menu or none.
        await(field::hasOnClickListeners);
        field.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item at index, so 0 is the first row; an
        // index past the last row fails in getItem.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    // The server keeps its cars for the whole class, so each test that saves one signs in as its own customer.
    static ActivityVehicle myVehicles(String phone) throws Exception {
        // The phone number also serves as the name. The intent the login ends with is opened as
        // the vehicle list.
        Intent next = LoginTest.logIn(phone, phone, "303");
        return open(ActivityVehicle.class, next);
    }

    static RecyclerView.Adapter<?> listed(ActivityVehicle list) {
        // The adapter is null until the list is first loaded, so waiting callers check for null
        // before counting items.
        return list.<RecyclerView>findViewById(R.id.recycle_vechicle).getAdapter();
    }

    // Fills the add form (model, year, a Phnom Penh prefix, plate) and saves it; the list is told.
    static ActivityAddVehicle addCar(ActivityVehicle list, int model, int year, String plate) throws Exception {
        list.findViewById(R.id.cardView).performClick();
        // The intent is kept so that the result can later be delivered for this exact request.
        Intent started = nextStarted(list);
        ActivityAddVehicle form = open(ActivityAddVehicle.class, started);
        pick(form.findViewById(R.id.relativeModel), model);
        pick(form.findViewById(R.id.relativeYear), year);
        // vehicleName fills in only after model and year are chosen, so the prefix waits for it.
        await(() -> !form.vehicleName.isEmpty());
        // Prefix row 1 followed by plate "A 4321" is later shown as "2A 4321".
        pick(form.findViewById(R.id.relativePrefix), 1);
        form.<EditText>findViewById(R.id.edtPlate).append(plate);
        form.findViewById(R.id.btnAdd).performClick();
        await(form::isFinishing);
        // Robolectric does not return results by itself; delivering RESULT_OK here is what makes
        // the list reload.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        return form;
    }

    // Lays the list out so its rows exist, and returns row i.
    static View row(ActivityVehicle list, int i) {
        RecyclerView rv = list.findViewById(R.id.recycle_vechicle);
        // The RecyclerView creates no child views until it has been measured and laid out in a
        // 1080x1920 frame. Without this, getChildAt returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    @Test
    public void editedCarIsUpdatedDeletedCarIsGoneAndTheOtherOpensItsHistory() throws Exception {
        ActivityVehicle list = myVehicles("098765432");
        addCar(list, 0, 1, "A 4321");
        addCar(list, 1, 0, "B 8765");
        // Both saves are asynchronous, so wait until the adapter exists and lists exactly two
        // cars.
        await(() -> listed(list) != null && listed(list).getItemCount() == 2);
        String added = texts(list.getWindow().getDecorView());
        assertTrue(added, added.contains("Pickup XL") && added.contains("2A 4321") && added.contains("Pickup Sport"));
        // Item 1 of the first card's popup opens the form again, filled with that car for editing.
        pick(row(list, 0).findViewById(R.id.cardcar), 1);
        Intent edit = nextStarted(list);
        ActivityAddVehicle form = open(ActivityAddVehicle.class, edit);
        String filled = texts(form.getWindow().getDecorView());
        // Year row 1 shows as 2024, and the prefix "2A" appears both in its own field and in front
        // of the plate.
        assertTrue(filled, filled.contains("Pickup XL | 2024 | 2A | ") && filled.contains("| 2A 4321 |"));
        // setText replaces the plate, prefix included, rather than appending to it.
        form.<EditText>findViewById(R.id.edtPlate).setText("2A 9999");
        form.findViewById(R.id.btnAdd).performClick();
        await(form::isFinishing);
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> texts(list.getWindow().getDecorView()).contains("2A 9999"));
        // Item 0 of the second card's popup deletes that car (Pickup Sport), so only the edited
        // car remains.
        pick(row(list, 1).findViewById(R.id.cardcar), 0);
        await(() -> listed(list).getItemCount() == 1);
        String shown = texts(row(list, 0));
        assertTrue(shown, shown.contains("Pickup XL") && shown.contains("2A 9999"));
        // The card's more icon opens that car's history, which shows model, year and plate.
        row(list, 0).findViewById(R.id.iv_more).performClick();
        ActivityVehicleHistory history = open(ActivityVehicleHistory.class, nextStarted(list));
        assertTrue(texts(history.getWindow().getDecorView()).contains("Pickup XL | 2024 / 2A 9999"));
    }

    // With no phone stored (the app's cache cleared, the screen restored) the list still opens.
    @Test
    public void opensWithNoStoredPhone() {
        // Deleting the "info" cache file removes the stored phone, and an empty intent opens the
        // list as if it were restored.
        ApiUtils.getCacheFile(RuntimeEnvironment.getApplication(), "info").delete();
        ActivityVehicle list = open(ActivityVehicle.class, new Intent());
        assertTrue(texts(list.getWindow().getDecorView()).contains(list.getString(R.string.vehicle)));
    }

    @Test
    public void emptyAndOverlongPlatesAreRefusedBeforeAnyRequest() throws Exception {
        ActivityVehicle list = myVehicles("012345678");
        list.findViewById(R.id.cardView).performClick();
        ActivityAddVehicle form = open(ActivityAddVehicle.class, nextStarted(list));
        pick(form.findViewById(R.id.relativeModel), 0);
        pick(form.findViewById(R.id.relativeYear), 0);
        await(() -> !form.vehicleName.isEmpty());
        // With no plate entered, the save is refused with the input_plate dialog.
        form.findViewById(R.id.btnAdd).performClick();
        assertTrue(LoginTest.dialogText().contains(form.getString(R.string.input_plate)));
        // A plate waits for its province, also after the chassis box is checked and unchecked.
        form.<EditText>findViewById(R.id.edtPlate).append("A 123");
        form.findViewById(R.id.btnAdd).performClick();
        assertTrue(LoginTest.dialogText().contains(form.getString(R.string.select_province)));
        CheckBox chassis = form.findViewById(R.id.ckNoPlate);
        chassis.setChecked(true);
        chassis.setChecked(false);
        form.<EditText>findViewById(R.id.edtPlate).append("A 123");
        form.findViewById(R.id.btnAdd).performClick();
        assertTrue(LoginTest.dialogText().contains(form.getString(R.string.select_province)));
        pick(form.findViewById(R.id.relativePrefix), 1);
        // With the province now chosen, this appended text makes the plate too long, so the format
        // check refuses it.
        form.<EditText>findViewById(R.id.edtPlate).append("A 1234567");
        form.findViewById(R.id.btnAdd).performClick();
        assertTrue(LoginTest.dialogText().contains(form.getString(R.string.plate_incorrect_format)));
        // Every refusal came before any request, so the form is still open.
        assertFalse(form.isFinishing());
    }
}
