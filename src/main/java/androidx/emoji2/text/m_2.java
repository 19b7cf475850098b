package androidx.emoji2.text;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

import app.callback.ConfirmCallback;

/**
 * Dialog confirmations chosen by kind. Kind 5: a scan permission was denied for good, so OK opens
 * the app's system settings, the only place left to grant it.
 */
public final class m_2 implements ConfirmCallback {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void finishWithResult() {
        switch (this.kind) {
            case 5: {
                // For kind 5 the target must be an ActivityScanInstruction, or the cast throws
                // outside the try.
                ActivityScanInstruction activity = (ActivityScanInstruction) this.target;
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the settings screen at this app's own details page.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If no settings activity handles the intent, the failure is swallowed and the
                    // tap has no effect.
                    e.getMessage();
                }
                break;
            }
            // Other kinds do nothing on confirm.
            default:
                break;
        }
    }
}
