/*
 * Runs the receipt flow end to end under Robolectric. scene draws text lines into a PNG and points
 * o1_2.scene at it as the picture for the scan flow. scan fakes Play services and its document
 * scanner, grants the media permissions, goes from saving points to the instruction screen, and
 * hands the scanner's result back to it. upload taps the preview's upload button and returns the
 * text of the reply dialog. Dexter's static instance is cleared before each test, and the scene
 * reference is reset after each.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import androidx.camera.core.impl.o1_2;

import com.braretix.fordcambodia.android.activity.ActivityPreview;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;
import com.braretix.fordcambodia.android.activity.ActivityScanInvoice;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.karumi.dexter.Dexter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util2.ApiUtils;

// Earning points with a receipt: scanned from the saving points screen through ActivityScanInstruction
// with Play services' document scanner, its text recognised, previewed and uploaded; the same
// receipt refused the second time.
public class ReceiptScanTest extends AppTest {
    // Dexter keeps its request in a static, which outlives an earlier test's application whose
    // permission screen (DexterActivity) was never answered; a new process starts without it.
    @Before
    public void newDexter() throws Exception {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void clearScene() {
        // Reset so that a later test does not scan this test's picture.
        o1_2.scene = null;
    }

    // A picture of the given lines, large and black on white, put in front of the camera.
    private static void scene(String... lines) throws Exception {
        // The height grows with the line count, 120 plus 110 per line. Three lines give 450
        // pixels, with baselines at 110, 220 and 330.
        BufferedImage image = new BufferedImage(900, 120 + 110 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // A TYPE_INT_RGB image starts all black, so it is filled white before the text is drawn.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 110 + 110 * i);
        }
        o1_2.scene = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene.png");
        ImageIO.write(image, "png", o1_2.scene);
    }

    // On a device with Play services (its document scanner, memory enough for it) and the scan
    // permissions granted: the scan button, the scanner's page handed back to the instruction screen.
    private ActivityScanInstruction scan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 240000000;
        shadowOf(app.getPackageManager()).installPackage(gms);
        // The scanner activity is registered with the ACTION_SCAN_DOCUMENT filter and
        // CATEGORY_DEFAULT, which an implicit startActivity intent needs in order to resolve to
        // it.
        ComponentName scanner = new ComponentName(gms.packageName, "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(scanner, filter);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 bytes is 4 GiB. The long literal matters: as an int, 4 << 30 overflows to 0.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf(app).grantPermissions(ApiUtils.selectedMediaPermissions);

        ActivitySavingPoints points = open(ActivitySavingPoints.class, new Intent());
        points.findViewById(R.id.linear_scan_receipt).performClick();
        ActivityScanInstruction instruction = open(ActivityScanInstruction.class, nextStarted(points));
        instruction.findViewById(R.id.linear_scan).performClick();
        Intent started = nextStarted(instruction);
        // A copy of the started intent is opened as the delegate activity. Its result code and
        // data are then handed to the instruction screen as if that activity had finished.
        GmsDocumentScanningDelegateActivity page = open(GmsDocumentScanningDelegateActivity.class, new Intent(started));
        shadowOf(instruction).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return instruction;
    }

    private String upload(ActivityPreview preview) throws Exception {
        // The dialog from before the click is kept so the wait can tell the new reply from an
        // older dialog. The wait also requires the reply to have text.
        Dialog before = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.btn_upload).performClick();
        LoyaltyTest.waitFor("reply shown", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void scanningAReceiptEarnsItsPointsAndTheSameReceiptIsRefused() throws Exception {
        LoyaltyTest.loggedIn("1002", "Chan Sophea", "098765432");
        // The preview's map must read 000124 as receipt_no and 30.00 as total from these lines.
        scene("RECEIPT # 000124", "RC/2026/12/000124", "$ USD 30.00");
        Intent preview = nextStarted(scan());
        HashMap<?, ?> map = (HashMap<?, ?>) preview.getSerializableExtra("map");
        assertEquals(map.toString(), "000124", map.get("receipt_no"));
        assertEquals(map.toString(), "30.00", map.get("total"));
        // The second scan reuses the same scene, so the same receipt number is uploaded twice.
        // Both uploads run before any assert.
        String first = upload(open(ActivityPreview.class, preview));
        String second = upload(open(ActivityPreview.class, nextStarted(scan())));
        // A total of 30.00 earns 30 points in the first reply.
        assertTrue(first, first.contains("You earned 30 points."));
        assertTrue(second, second.contains("This receipt is already booked."));
    }

    // The camera screen of a receipt, left at once: its camera provider had not arrived yet.
    @Test
    public void theReceiptCameraLeftBeforeTheCameraIsReadyCloses() {
        ActivityScanInvoice camera = Robolectric.buildActivity(ActivityScanInvoice.class, new Intent())
                .create().start().resume().pause().stop().destroy().get();
        // Reaching destroyed means no lifecycle step threw, even though the camera provider never
        // arrived.
        assertTrue(camera.isDestroyed());
    }

    @Test
    public void aPhotoWithoutAReceiptIsNotFound() throws Exception {
        LoyaltyTest.loggedIn("1002", "Chan Sophea", "098765432");
        scene("Thank you for your visit");
        ActivityScanInstruction instruction = scan();
        // The picture has no receipt text, so the instruction screen only shows the not_found
        // toast.
        LoyaltyTest.waitFor("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(instruction.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        // Null here means no preview screen was started.
        assertNull(shadowOf(instruction).getNextStartedActivity());
    }
}
