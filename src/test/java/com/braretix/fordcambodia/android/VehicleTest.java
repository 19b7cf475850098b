package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class VehicleTest extends AppTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    // Opens a picker field's popup and chooses row index.
    static void pick(View field, int index) throws InterruptedException {
        await(field::hasOnClickListeners);
        field.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    static ActivityVehicle myVehicles() throws Exception {
        Intent next = LoginTest.logIn("012345678", "012345678", "303");
        return open(ActivityVehicle.class, next);
    }

    static RecyclerView.Adapter<?> listed(ActivityVehicle list) {
        return list.<RecyclerView>findViewById(R.id.recycle_vechicle).getAdapter();
    }

    // Fills the add form (model, year, a Phnom Penh prefix, plate) and saves it; the list is told.
    static ActivityAddVehicle addCar(ActivityVehicle list, int model, int year, String plate) throws Exception {
        list.findViewById(R.id.cardView).performClick();
        Intent started = nextStarted(list);
        ActivityAddVehicle form = open(ActivityAddVehicle.class, started);
        pick(form.findViewById(R.id.relativeModel), model);
        pick(form.findViewById(R.id.relativeYear), year);
        await(() -> !form.vehicleName.isEmpty());
        pick(form.findViewById(R.id.relativePrefix), 1);
        form.<EditText>findViewById(R.id.edtPlate).append(plate);
        form.findViewById(R.id.btnAdd).performClick();
        await(form::isFinishing);
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        return form;
    }

    @Test
    public void addedCarsAreListed() throws Exception {
        ActivityVehicle list = myVehicles();
        addCar(list, 0, 1, "A-1234");
        addCar(list, 1, 0, "B-5678");
        await(() -> listed(list) != null && listed(list).getItemCount() == 2);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pickup XL") && shown.contains("2A-1234") && shown.contains("Pickup Sport"));
    }
}
