/*
 * Handles clicks on the scan-instruction screen: action 0 goes back, and any other action asks
 * Dexter for the storage or media permissions that fit the running Android version. The outcome
 * goes to ScanPermissionListener, and any error while building the request is swallowed.
 */
package app.click;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

import app.util2.ApiUtils;

public final class ScanPermissionClickListener implements View.OnClickListener {

    public final ActivityScanInstruction activity;
    public final int action;

    public ScanPermissionClickListener(ActivityScanInstruction activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                try {
                    // Dexter is given the application context, not the activity itself.
                    DexterBuilder.Permission builder = Dexter.withContext(activity.getApplicationContext());
                    String[] permissions;
                    int sdk = Build.VERSION.SDK_INT;

                    // API 34 and up uses selectedMediaPermissions, exactly API 33 uses
                    // mediaPermissions, and anything below 33 uses legacyPermissions.
                    permissions = sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            ? ApiUtils.selectedMediaPermissions
                            : sdk == Build.VERSION_CODES.TIRAMISU
                            ? ApiUtils.mediaPermissions
                            : ApiUtils.legacyPermissions;

                    DexterBuilder.MultiPermissionListener request = builder.withPermissions(permissions);
                    // Dexter shows any needed system dialogs, and the outcome is delivered to
                    // ScanPermissionListener for this activity.
                    request.withListener(new ScanPermissionListener(activity)).check();
                } catch (Exception e) {
                    String trace = e.getMessage();
                }
                break;
        }
    }
}
