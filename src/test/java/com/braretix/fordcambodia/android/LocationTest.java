package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;


import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.parcel.MapMarker;

// Dealer locations, from home's location icon: Dexter asks for the location permission; granted,
// the map shows the showrooms near the default position as markers and a bottom-sheet list, the
// tabs switch to the service centres or the gas stations (the Places search of the replacement server).
public class LocationTest extends AppTest {
    // A screen opened earlier (home) may have left a Dexter request whose permission screen never
    // came up; Android would show and close it, which ends that request.
    @org.junit.Before
    public void endPendingPermissionRequest() {
        Robolectric.buildActivity(DexterActivity.class).setup().destroy();
    }

    @Test
    public void branchesShowAsListAndMarkersAndARowPicksItsMarker() throws Exception {
        // The permission is granted before home opens, so the location screen goes straight to the
        // map and its lists instead of waiting on a Dexter request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityHome home = BookingTest.home();
        home.findViewById(R.id.ivLocation).performClick();
        ActivityLocation location = open(ActivityLocation.class, RoadsideAssistantTest.started(home, ActivityLocation.class));
        RecyclerView list = RoadsideAssistantTest.rows(location, R.id.recycleCollapsed, 1);
        assertTrue(texts(list), texts(list).contains("Phnom Penh Showroom"));
        assertEquals(1, location.markers.size());

        location.findViewById(R.id.tabOSC).performClick();
        list = RoadsideAssistantTest.rows(location, R.id.recycleCollapsed, 2);
        String rows = texts(list);
        assertTrue(rows, rows.indexOf("Phnom Penh Service Centre") < rows.indexOf("Siem Reap Service Centre"));
        assertTrue(rows, rows.contains("063 900 200"));
        assertEquals(2, location.markers.size());
        // Markers are added in row order, so marker 1 belongs to row 1. The row tap further down
        // must open this marker's info window.
        MapMarker siemReap = location.markers.get(1);
        assertEquals("Siem Reap Service Centre", siemReap.options.Y);

        // The sheet is expanded first so that the collapse after a row tap can be seen. A tap on a
        // row always moves the sheet back to collapsed.
        location.findViewById(R.id.cardCollapsed).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, settled(location));
        list.getChildAt(1).findViewById(R.id.card).performClick();
        assertTrue(siemReap.infoWindowShown);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, settled(location));

        // The gas stations within 5 km, nearest first, each with its distance from the user.
        location.findViewById(R.id.tabGas).performClick();
        // The gas tab fills its list only when the Places reply arrives, so shows() polls for it.
        // The row writes " km" with a space; the marker snippets below have no space.
        assertTrue(shows(list, "Fuel Station Monivong | Monivong Blvd, Phnom Penh | 1.0 km"));
        // Both stations are in range and come nearest first, so marker 0 is the one 1.0 km away.
        assertEquals(2, location.markers.size());
        assertEquals("Monivong Blvd, Phnom Penh 1.0km", location.markers.get(0).options.Z);
        assertEquals("Mao Tse Toung Blvd, Phnom Penh 2.0km", location.markers.get(1).options.Z);
        list.getChildAt(1).findViewById(R.id.card).performClick();
        assertTrue(location.markers.get(1).infoWindowShown);
    }

    @Test
    public void deniedPermissionShowsTheMessageAndNoMap() throws Exception {
        ActivityLocation location = open(ActivityLocation.class, new Intent());
        // DexterActivity is built from the intent the location screen started, which plays the
        // part of Android's permission screen.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted(location)).setup();
        dexter.get().onRequestPermissionsResult(42, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Destroying the activity and then idling lets the denial callbacks posted to the main
        // looper run before the toast is read.
        dexter.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("You should allow permission location for map view", ShadowToast.getTextOfLatestToast());
        // After a denial, tapping the current-position card only repeats a message and does not
        // locate.
        location.findViewById(R.id.cardCurrent).performClick();
        assertEquals("You has been denied permission location, Please allow it before use map", ShadowToast.getTextOfLatestToast());
    }

    // The bottom sheet's state once its slide has run.
    static int settled(ActivityLocation location) {
        // This runs at most 100 × 50 ms = 5 s of looper time. If the sheet is still settling, that
        // state is returned and the caller's assertion fails on it.
        for (int i = 0; i < 100 && location.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return location.bottomSheetBehavior.getState();
    }

    // Idles the main looper until the view shows the text, for up to ten seconds.
    static boolean shows(android.view.View view, String text) throws InterruptedException {
        // This waits at most 200 × 50 ms = 10 s. The sleep gives network threads real time to
        // deliver, and idle() then runs the callbacks they posted.
        for (int i = 0; i < 200 && !texts(view).contains(text); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The failure message is the view's whole text, so a miss shows what was there instead.
        assertTrue(texts(view), texts(view).contains(text));
        return true;
    }
}
