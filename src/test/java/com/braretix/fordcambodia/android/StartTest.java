/*
 * Builds the launcher activity under Robolectric and checks that the string table it relies on
 * holds more than 200 entries. It then follows the next activity the launcher starts, which must
 * be the language chooser. It opens that screen and prints its visible texts, so running this test
 * shows where a fresh start lands.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.braretix.fordcambodia.android.activity.ActivityChooseLanguage;
import com.braretix.fordcambodia.android.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util2.AppConstants;

// Also the README's start command: launches the manifest's launcher and prints the screen it reaches.
public class StartTest extends AppTest {
    @Test
    public void launcherOpensLanguageChoiceFromTheInitReply() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertTrue(AppConstants.strings.length > 200);
        Intent next = nextStarted(main);
        assertEquals(ActivityChooseLanguage.class.getName(), next.getComponent().getClassName());
        Activity screen = open(ActivityChooseLanguage.class, next);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView()));
    }
}
