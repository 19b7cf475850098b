/*
 * Reacts to taps on the two language options. Type 0 stands for Khmer ("km") and any other type
 * for English ("en"). When the tapped language differs from the code held here, it asks the
 * activity for the change dialog. It then unchecks the first radio and checks the second. Tapping
 * the language already in effect does nothing.
 */
package app.click;

import android.view.View;
import android.widget.RadioButton;

import com.braretix.fordcambodia.android.activity.ActivityLanguage;

public final class LanguageSwitchListener implements View.OnClickListener {
    /**
     * The code is fixed when the listener is built and is not updated after a change.
     */
    private final String languageCode;
    private final ActivityLanguage activity;
    private final RadioButton firstRadio, secondRadio;
    private final int type;

    public LanguageSwitchListener(ActivityLanguage activity, String languageCode, RadioButton firstRadio, RadioButton secondRadio, int type) {
        this.type = type;
        this.activity = activity;
        this.languageCode = languageCode;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: // Execute khmer on click

                // If languages are not equal, then request the change
                if (!this.languageCode.equals("km")) {
                    this.activity.showChangeLanguageDialog("km");
                    // The radio pair is flipped right after the dialog is requested, before the
                    // user answers it.
                    this.firstRadio.setChecked(false);
                    this.secondRadio.setChecked(true);
                }
                break;

            default: // Execute english on click

                // If languages are not equal, then request the change
                if (!this.languageCode.equals("en")) {
                    this.activity.showChangeLanguageDialog("en");
                    this.firstRadio.setChecked(false);
                    this.secondRadio.setChecked(true);
                }
                break;
        }
    }
}
