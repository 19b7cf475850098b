package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.braretix.fordcambodia.android.activity.ActivityPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Earning points with a receipt: the preview ConfirmAction opens from the recognised text, its
// upload, and the same receipt refused the second time.
public class ReceiptScanTest extends AppTest {
    // ActivityPreview as ConfirmAction opens it ("map": receipt_no, file_path, receipt_text, total).
    private ActivityPreview preview(File photo, String rcText, String total) {
        HashMap<String, String> map = new HashMap<>();
        map.put("receipt_no", rcText.split("/")[3]);
        map.put("file_path", photo.toString());
        map.put("receipt_text", rcText);
        map.put("total", total);
        return open(ActivityPreview.class, new Intent().putExtra("map", map));
    }

    private String upload(ActivityPreview preview) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.btn_upload).performClick();
        LoyaltyTest.waitFor("reply shown", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void uploadingAReceiptEarnsItsPointsAndTheSameReceiptIsRefused() throws Exception {
        LoyaltyTest.loggedIn("1002", "Chan Sophea", "098765432");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String first = upload(preview(photo, "RC/2026/12/000123", "25.00"));
        String second = upload(preview(photo, "RC/2026/12/000123", "25.00"));
        assertTrue(first, first.contains("You earned 25 points."));
        assertTrue(second, second.contains("This receipt is already booked."));
    }
}
