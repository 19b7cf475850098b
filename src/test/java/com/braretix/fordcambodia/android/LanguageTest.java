package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityLanguage;
import com.braretix.fordcambodia.android.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util2.ApiUtils;
import app.util2.AppConstants;

// Issue 26: switching from English to Khmer in the language screen, confirmed in its dialog:
// stored, the app started again from the launcher, home in Khmer with its banners.
public class LanguageTest extends AppTest {
    @Test
    public void switchToKhmerIsStoredAndApplied() throws Exception {
        ActivityLanguage language = open(ActivityLanguage.class, new Intent());
        // As the first launch leaves it: English chosen, onboarding done.
        ApiUtils.saveEncryptedFile(language, AppConstants.strings[6], "en");
        ApiUtils.saveEncryptedFile(language, "first_tile", "0");
        // Opened again so the screen reads the stored English.
        language = open(ActivityLanguage.class, new Intent());
        language.findViewById(R.id.rdo_khmer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirmation before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("km", ApiUtils.readDecryptedFile(language, AppConstants.strings[6]));
        // The language screen starts main again, as a launch from the launcher would.
        ActivityMain main = open(ActivityMain.class, nextStarted(language));
        Intent home = nextStarted(main);
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        ActivityHome screen = open(ActivityHome.class, home);
        // Home's configuration carries the new locale.
        assertEquals("km", screen.getResources().getConfiguration().locale.getLanguage());
        // The banners still come to three in Khmer.
        assertEquals(3, screen.pagerAdapter.getCount());
    }
}
