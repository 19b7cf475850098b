/*
 * Receives the result of a multi-permission request for the scan screen. When every permission is
 * granted, it starts the document scan. When any permission is permanently denied, it shows an
 * info dialog with the permission description and a cancel label. The two checks are independent
 * and both run on each report.
 */
package app.click;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

import app.util2.ApiUtils;

import java.util.List;

public final class ScanPermissionListener implements MultiplePermissionsListener {

    private final ActivityScanInstruction activity;

    public ScanPermissionListener(ActivityScanInstruction activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {

            // Start scanning
            try {
                // A failure to start the scan is caught, so the permanent-denial check below still
                // runs.
                ActivityScanInstruction.startDocumentScan(activity);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // show permission dialog
            ApiUtils.showInfoDialog(activity, activity.getString(R.string.permission_description),
                    activity.getString(R.string.cancel), new androidx.emoji2.text.m_2(this.activity, 5));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // Continues the permission request straight away, without showing any rationale first.
        token.continuePermissionRequest();
    }
}
