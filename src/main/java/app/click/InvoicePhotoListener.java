package app.click;

import android.os.Environment;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;

import java.io.File;

/**
 * Invoice camera buttons; type 0 captures a photo, any other value leaves the screen.
 */
public final class InvoicePhotoListener implements View.OnClickListener {
    private final ActivityScanInvoice invoice;
    private final int type;

    public InvoicePhotoListener(ActivityScanInvoice invoice, int type) {
        this.type = type;
        this.invoice = invoice;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0: // Capture image on click

                // create an output media file
                File mediaStorageDir = new File(this.invoice.getExternalFilesDir(Environment
                        .DIRECTORY_PICTURES), "photo.jpg");

                // Wrap the output file
                MessageDialog outputOptions = new MessageDialog(mediaStorageDir);

                // Capture image into the file
                this.invoice.cameraSelector.execute(outputOptions, this.invoice.cameraExecutor,
                        new SharedCallback(this.invoice, 1, mediaStorageDir));
                break;

            default: // Exit camera on click

                // Exit activity
                this.invoice.onBackPressed();
                break;
        }
    }
}
