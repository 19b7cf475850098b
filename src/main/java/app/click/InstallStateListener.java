package app.click;

import com.braretix.fordcambodia.android.activity.ActivityHome;

/**
 * Install-state listener ActivityHome registers with the app-update manager while it is shown.
 * It keeps the last install status it was told (11 means the update is downloaded); home asks the
 * manager for the update itself, so no state needs more than that.
 */
public final class InstallStateListener {
    public final ActivityHome activity;
    /**
     * This is 0 until the first update. Each update overwrites it, so only the latest status is
     * kept.
     */
    public int installStatus;

    public InstallStateListener(ActivityHome activity) {
        this.activity = activity;
    }

    public void onStateUpdate(int installStatus) {
        this.installStatus = installStatus;
    }
}
