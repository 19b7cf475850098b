package app.camera;

import androidx.camera.core.impl.o1_2;
import androidx.camera.lifecycle.e;

import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;

import camera.CaptureUseCase;
import future.ListenableResult;

/**
 * Runnable whose action is chosen by kind. Kind 24: the camera provider of ActivityScanInvoice is
 * ready, so the screen's preview and capture use cases are bound to it.
 */
public final class InvoiceCameraBinder implements Runnable {
    /**
     * first and second are typed by kind. Every kind runs the same body, so first must be an
     * ActivityScanInvoice and second the provider's ListenableResult.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public InvoiceCameraBinder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
            default: {
                ActivityScanInvoice invoice = (ActivityScanInvoice) this.first;
                try {
                    // If the provider cannot be obtained, the method returns before any use case
                    // is created or bound.
                    invoice.cameraProvider = (e) ((ListenableResult) this.second).get();
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
                // imageCapture holds the preview and cameraSelector the capture use case; the
                // capture button (InvoicePhotoListener) takes pictures through the latter.
                invoice.imageCapture = new CaptureUseCase();
                invoice.cameraSelector = new o1_2();
                try {
                    // Whatever was bound before is released first, so the screen binds once.
                    invoice.cameraProvider.g();
                    // A failed bind is swallowed, and the screen still holds the new use cases,
                    // unbound.
                    invoice.cameraProvider.bindToLifecycle(invoice, invoice.imageCapture, invoice.cameraSelector);
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;
            }
        }
    }
}
