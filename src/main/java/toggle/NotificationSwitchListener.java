package toggle;

import android.widget.CompoundButton;

import com.braretix.fordcambodia.android.activity.ActivitySetting;

import app.util2.ApiUtils;

/**
 * The notification switch of the settings list (kind 1): stores "1" or "0" under "notification",
 * the value SettingAdapter reads back.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivitySetting activity;
    public final int kind;

    public NotificationSwitchListener(ActivitySetting activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This runs on every change, including setChecked called from code. "1" means on and "0"
        // means off, the two values SettingAdapter reads.
        ApiUtils.saveEncryptedFile(activity, "notification", isChecked ? "1" : "0");
    }
}
