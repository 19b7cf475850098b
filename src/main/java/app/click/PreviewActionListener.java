/*
 * Click handler for the photo preview screen. In mode 0 the upload button is disabled first, so
 * further taps do nothing while the work runs. The session file is then read to pick between
 * submitting details and uploading the photo; any other mode goes back.
 */
package app.click;

import android.view.View;

import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.activity.ActivityPreview;

/**
 * Modes:
 * 0 → upload: submitDetails without a session, otherwise uploadPhoto
 * other → back
 */
public final class PreviewActionListener implements View.OnClickListener {

    public final ActivityPreview activity;
    public final int mode;

    public PreviewActionListener(ActivityPreview activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                final int DEFAULT_INDEX = ActivityPreview.DEFAULT_CODE;
                try {
                    // The button is disabled before the file read, so it stays disabled even when
                    // the read or either call throws. This listener never enables it again.
                    activity.uploadButton.setEnabled(false);
                    String sessionStatus = ApiUtils.readDecryptedFile(activity, "session");
                    // A null result from the read would throw here and be swallowed, and neither
                    // call would be made.
                    if (sessionStatus.isEmpty()) {
                        activity.submitDetails();
                    } else {
                        activity.uploadPhoto();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }

            default: {
                final int DEFAULT_INDEX = ActivityPreview.DEFAULT_CODE;
                activity.onBackPressed();
                break;
            }
        }
    }
}
