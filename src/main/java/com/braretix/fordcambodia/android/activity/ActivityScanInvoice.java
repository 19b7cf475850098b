/*
 * Shows a live camera preview for photographing an invoice. onCreate requests the camera provider
 * future and lets InvoiceCameraBinder handle it on the main thread once it completes; it also
 * creates a single-thread executor for camera work. onDestroy releases the provider if one was
 * stored and shuts that executor down. A RESULT_OK for request 16 is passed back to the caller,
 * and the screen closes with a fade.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import app.camera.InvoiceCameraBinder;
import androidx.camera.core.impl.o1_2;
import androidx.camera.lifecycle.e;
import androidx.camera.view.PreviewView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.click.InvoicePhotoListener;

import camera.CaptureUseCase;

import future.ListenableResult;

public class ActivityScanInvoice extends ActivityController {
    public static final int DEFAULT_CAPTURE_MODE = 0;
    public PreviewView previewView;
    public CaptureUseCase imageCapture;
    public e cameraProvider;
    public o1_2 cameraSelector;
    public ExecutorService cameraExecutor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_invoice);

        previewView = findViewById(R.id.previewView);
        ImageView captureButton = findViewById(R.id.captureButton);

        ListenableResult cameraProviderFuture = e.f(this);
        // The listener runs on the main executor, so any view binding it does happens on the UI
        // thread.
        cameraProviderFuture.addListener(new InvoiceCameraBinder(this, 24, cameraProviderFuture), ContextCompat.getMainExecutor(this));

        // This executor is created once per onCreate and is shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();

        captureButton.setOnClickListener(new InvoicePhotoListener(this, 0));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new InvoicePhotoListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The provider is still null when the screen closes before it arrives.
        if (cameraProvider != null) {
            cameraProvider.g();
        }
        // shutdown lets tasks already queued finish but rejects new ones, and it does not wait for
        // them.
        cameraExecutor.shutdown();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result other than RESULT_OK, leaves the screen open.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            try {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
