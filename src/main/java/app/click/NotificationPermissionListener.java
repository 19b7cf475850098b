package app.click;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Dexter listener for the permissions ActivityHome asks for at start (notifications on API 33 and
 * later): home works either way, so the answer needs no action.
 */
public final class NotificationPermissionListener implements MultiplePermissionsListener {

    /**
     * The report is ignored. A denial changes nothing on home, and this listener does not ask
     * again.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // As in ScanPermissionListener: the system prompt is shown again without a rationale.
        token.continuePermissionRequest();
    }
}
