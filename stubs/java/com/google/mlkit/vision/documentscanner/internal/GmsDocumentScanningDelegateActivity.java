package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.impl.o1_2;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stand-in for ML Kit's GmsDocumentScanningDelegateActivity: the scanner UI runs in the Play
// services host, which is not here, so this activity returns at once with one scanned page: what
// the camera stand-in has in front of it (its scene, else a blank page), written to the app's
// cache, as the scanner's result intent carries it ("extra_scanning_result").
public class GmsDocumentScanningDelegateActivity extends Activity {
    // The scan intent the delegate would forward to the host's scanner activity.
    public static Intent l(Context context, Intent intent) {
        return new Intent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            File dir = new File(getCacheDir(), "mlkit_docscan_ui_client");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File file = new File(dir, "DOCUMENT_SCAN_0_" + System.currentTimeMillis() + ".jpg");
            // Always exactly one page, whatever page limit was asked; a real scan can return
            // several pages or be cancelled by the user.
            Bitmap page = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            if (o1_2.scene != null) {
                page = o1_2.drawFrame();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            List<GmsDocumentScanningResult.Page> pages = new ArrayList<>();
            pages.add(new GmsDocumentScanningResult.Page(Uri.fromFile(file)));
            setResult(RESULT_OK, new Intent().putExtra("extra_scanning_result", new GmsDocumentScanningResult(pages)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
