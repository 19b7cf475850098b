/*
 * Handles the two language buttons. Mode 0 picks Khmer ("km") and every other mode picks English
 * ("en"). In both cases the choice is saved to an encrypted file under a constant key, the app
 * locale is switched, and the instruction screen opens with the activity's intent map.
 */
package app.click;

import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityChooseLanguage;
import com.braretix.fordcambodia.android.activity.ActivityInstruction;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public final class ChooseLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityChooseLanguage activity;

    public ChooseLanguageClickListener(ActivityChooseLanguage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int finalI;
        ActivityChooseLanguage act;

        switch (mode) {
            case 0:
                finalI = ActivityChooseLanguage.DEFAULT_VALUE;
                act = activity;
                // The choice is saved before setAppLocale and openActivity run, so it is stored
                // before the next screen opens.
                ApiUtils.saveEncryptedFile(act, AppConstants.strings[6], "km");
                ApiUtils.setAppLocale(act, "km");
                ApiUtils.openActivity(act, ActivityInstruction.class, act.getIntentMap());
            break;

            default:
                finalI = ActivityChooseLanguage.DEFAULT_VALUE;
                act = activity;
                ApiUtils.saveEncryptedFile(act, AppConstants.strings[6], "en");
                ApiUtils.setAppLocale(act, "en");
                ApiUtils.openActivity(act, ActivityInstruction.class, act.getIntentMap());
            break;
        }
    }
}
