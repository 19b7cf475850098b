package app.click;

import android.view.View;
import android.widget.RadioButton;

import com.braretix.fordcambodia.android.activity.ActivityLanguage;

/**
 * Language radio click handler; type 0 requests Khmer, any other value requests English.
 */
public final class LanguageClickListener implements View.OnClickListener {
    private final String languageCode;
    private final ActivityLanguage activity;
    private final RadioButton radioButton;
    private final int type;

    public LanguageClickListener(ActivityLanguage activity, String languageCode, RadioButton radioButton, int type) {
        this.type = type;
        this.activity = activity;
        this.languageCode = languageCode;
        this.radioButton = radioButton;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: // Execute khmer on click

                // If languages are not equal, then request the change
                if (!this.languageCode.equals("km")) {
                    this.activity.showChangeLanguageDialog("km");
                    // The radio is unchecked until the dialog confirms, so the selection does not
                    // change before the user agrees.
                    this.radioButton.setChecked(false);
                }
                break;

            default: // Execute english on click

                // If languages are not equal, then request the change
                if (!this.languageCode.equals("en")) {
                    this.activity.showChangeLanguageDialog("en");
                    this.radioButton.setChecked(false);
                }
                break;
        }
    }
}
