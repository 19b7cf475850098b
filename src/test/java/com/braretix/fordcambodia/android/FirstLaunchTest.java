/*
 * Follows the launch screen through the language choice and five onboarding pages to home, then
 * launches again and expects home at once. The second launch relies on the language stored in the
 * first.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.braretix.fordcambodia.android.activity.ActivityChooseLanguage;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityInstruction;
import com.braretix.fordcambodia.android.activity.ActivityMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util2.ApiUtils;
import app.util2.AppConstants;

// Issue 12: first launch through the language choice and the onboarding pages to home; a second
// launch with the language stored goes straight home.
public class FirstLaunchTest extends AppTest {
    @Test
    public void firstLaunchChoosesLanguageThenSecondLaunchGoesHome() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // On a first launch, with no language stored, the main screen starts the language choice.
        ActivityChooseLanguage choose = open(ActivityChooseLanguage.class, nextStarted(main));
        choose.findViewById(R.id.btnKm).performClick();
        // The choice is stored encrypted under a key from the shared strings, and read back here
        // the same way.
        assertEquals("km", ApiUtils.readDecryptedFile(choose, AppConstants.strings[6]));
        ActivityInstruction instruction = open(ActivityInstruction.class, nextStarted(choose));
        // Five presses of the next button move through all the onboarding pages; the last press
        // leaves for home.
        for (int page = 0; page < 5; page++) {
            instruction.findViewById(R.id.btn_next).performClick();
        }
        Intent home = nextStarted(instruction);
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());

        // A new main activity in the same test still sees the stored files, so it skips the
        // choice.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(ActivityHome.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
