/*
 * Shows the scan instructions screen and starts the document scanner. onCreate sets up the header
 * and wires the scan row and the collapsible terms row to click listeners. It also fetches the
 * guideline text in the stored language and hands it to a handler that fills the terms text.
 * startDocumentScan builds the scanner options and stops early with a failure task on devices
 * under 1.7 GB of RAM or without a resolvable Play services scan activity. Otherwise it wraps an
 * intent for the delegate scanning activity in a PendingIntent, and the resulting task's success
 * goes to ScanResultCallback while its failure goes to MessageRequestFactory.
 */
package com.braretix.fordcambodia.android.activity;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.impl.e;

import com.google.android.gms.internal.mlkit_vision_document_scanner.f1_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.h0_2;
import com.google.android.gms.internal.mlkit_vision_document_scanner.wb;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzmk;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzml;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.braretix.fordcambodia.android.R;

import java.util.Arrays;
import java.util.HashMap;

import click.DetailToggleListener;
import app.click.ScanGuidelineResponseHandler;
import app.click.ScanPermissionClickListener;
import app.click.ScanResultCallback;

import app.camera.MessageRequestFactory;

import androidx.core.content.ContextCompat;

import gms.PlayServicesInfo;

import holder.AdsHolder;

import logging.LoggedEvent;

import scanner.ScannerCallbackStub;
import scanner.ScannerImpl;

import sdk.SdkInitializer;

import tasks.TaskHolder;
import tasks.TaskSource;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityScanInstruction extends ActivityController {
    public static final int DEFAULT_SCAN_MODE = 0;

    /**
     * Launches a scanner IntentSender and passes the activity result to the ScanResultCallback
     * registered below.
     */
    public final ActivityResultLauncher<IntentSenderRequest>
            scanLauncher;

    public boolean isScanInProgress = false;
    {
        // Registration sits in the instance initializer so it runs before onCreate;
        // registerForActivityResult must be called before the activity reaches STARTED or it
        // throws.
        this.scanLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ScanResultCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_instruction);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TextView textView = findViewById(R.id.tv_title);
        ImageView img_for = findViewById(R.id.iv_ford);
        ImageView img_search = findViewById(R.id.iv_search);
        ImageView back = findViewById(R.id.iv_back);
        back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        back.setOnClickListener(new ScanPermissionClickListener(this, 0));
        img_for.setVisibility(View.GONE);
        textView.setText(getString(R.string.scan_for_points));
        img_search.setVisibility(View.GONE);

        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        taggedHolder.applyFontToView(this, textView, 1);

        showLoading();

        TextView tv_detail = findViewById(R.id.tv_scan_term);
        // The language code comes from an encrypted file; a bare "km" is widened to "km-KH" before
        // it is sent, and every other value passes through unchanged.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

        if (language.equals("km"))
            language = "km-KH";

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[259], language);

        // The query string is built from params, whose single entry carries the language code.
        String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[261] + "?" + ApiUtils.buildQueryString(params);
        // The POST carries a null body; the handler gets tv_detail so the response can be written
        // into the terms text.
        ApiUtils.INSTANCE.postJsonObject(this, url, null, new ScanGuidelineResponseHandler(this, tv_detail));

        LinearLayout linear_scan = findViewById(R.id.linear_scan);
        linear_scan.setOnClickListener(new ScanPermissionClickListener(this, 1));

        LinearLayout linearTerm = findViewById(R.id.layout_term);
        ImageView imageViewArrow = findViewById(R.id.iv_arrow);
        LinearLayout linearDetail = findViewById(R.id.layout_detail);

        // Tapping the term row hands the detail layout and the arrow image to
        // DetailToggleListener.
        linearTerm.setOnClickListener(new DetailToggleListener(this, linearDetail, imageViewArrow, 0));
    }

    /**
     * Static, with the activity passed in; every path ends with a non-null task, either a failure
     * from one of the checks or a success carrying the scanner's IntentSender.
     */
    public static void startDocumentScan(
            ActivityScanInstruction activity) {
        GmsDocumentScannerOptions.Builder optionsBuilder =
                new GmsDocumentScannerOptions.Builder();

        // The options object built from these builder fields is read back when the scan intent
        // extras are filled: a becomes the page limit, b the result formats, and c to f the
        // feature flags.
        optionsBuilder.a = 2;

        // copyOf pads the one-element array with a zero to length two, and index 1 is then
        // overwritten, leaving two result formats.
        int[] scannerModes = Arrays.copyOf(new int[]{102}, 2);
        scannerModes[1] = 101;

        optionsBuilder.b = scannerModes;

        optionsBuilder.c = true;

        optionsBuilder.d = true;
        optionsBuilder.e = true;
        optionsBuilder.f = true;

        com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions options = new com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions(optionsBuilder);

        // ScannerImpl supplies the event logger, event context, init config and options used
        // through the rest of this method.
        ScannerImpl scanner = new ScannerImpl(options);
        // Both clocks are read once at the start and passed to every logFailure call, so each
        // failure is logged against the same start time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        Context context = activity.getApplicationContext();
        e eventProvider = new e(2);
        AdsHolder adsHolder = new AdsHolder(8, false);
        adsHolder.payload = scanner.eventContext;
        eventProvider.Y = new wb(adsHolder);
        LoggedEvent loggedEvent = new LoggedEvent(eventProvider);
        // The UI-create event is logged before any check runs, so it is recorded even for attempts
        // that later fail.
        scanner.eventLogger.a(loggedEvent, zzml.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // task stays null while the checks pass; each later stage runs only if task is still null,
        // so the first failure skips the rest.
        TaskSource task = null;
        // If ActivityManager is unavailable, the memory check is skipped entirely.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, so three divisions by 1024 give GiB; for example, 2147483648
            // bytes gives 2.0 and passes, while 1610612736 gives 1.5 and fails.
            float totalMemGb = memoryInfo.totalMem / 1024.0F / 1024.0F / 1024.0F;
            Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG);
            if (totalMemGb < 1.7f) {
                scanner.logFailure(zzmk.LOW_MEMORY, elapsedRealtime, currentTimeMillis);
                MlKitException mlKitException = new MlKitException("Device RAM is below the minimal requirement for this feature: 1.7 GB", 18);
                task = h0_2.d(mlKitException);
            }
        }
        if (task == null) {
            // The static flag keeps SdkInitializer from running again on later scans in the same
            // process.
            if (!ScannerImpl.initialized) {
                SdkInitializer.initialize(context, scanner.initConfig);
                ScannerImpl.initialized = true;
            }
            int t2gmsMinVersion = 233900000;
            int t2gmsAvailable = PlayServicesInfo.getApkVersion(context);
            Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG);
            boolean scanActivityValid = false;
            // The installed Play services version must reach the minimum, and the GMS package must
            // also resolve the scan action; if either fails, the result is a failure task with
            // code 14.
            if (t2gmsAvailable >= t2gmsMinVersion) {
                PackageManager packageManager = context.getPackageManager();
                scanActivityValid = new Intent().setPackage("com.google.android.gms")
                        .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT").resolveActivity(packageManager) != null;
                Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG);
            }
            if (!scanActivityValid) {
                scanner.logFailure(zzmk.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
                MlKitException mlKitException = new MlKitException(
                        "Feature not available in the current version of the Google Play services",
                        14);
                task = h0_2.d(mlKitException);
            }
        }
        if (task == null) {
            // The callback binder is attached under the interface descriptor and put in a Bundle
            // so the scanning UI can call back through it.
            ScannerCallbackStub callbacks = new ScannerCallbackStub(2);
            callbacks.attachInterface(callbacks, "com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks");
            Bundle bundle = new Bundle();
            bundle.putBinder("bundle_binder_extra_callbacks", callbacks);
            // Naming the delegate activity class here sets the component that the "Must set
            // component" check further down requires.
            Intent delegateIntent = new Intent(activity, GmsDocumentScanningDelegateActivity.class).putExtra("boolean_extra_request_uris_in_result_intent", true);
            com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions scannerOptions = scanner.options;
            // setFlags replaces all existing flags with the URI read grant.
            Intent scanIntent = delegateIntent.putExtras(
                    new Intent()
                            .putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                            .putExtra("int_extra_default_capture_mode", 1)
                            .putExtra("boolean_extra_flash_mode_change_allowed", true)
                            .putExtra("boolean_extra_gallery_import_allowed", true)
                            .putExtra("int_extra_page_limit_max", scannerOptions.a)
                            .putExtra("boolean_extra_page_edit_listener_enabled", false)
                            .putExtra("int_array_extra_result_formats", scannerOptions.b)
                            .putExtra("boolean_extra_enable_all_new_features_by_default", scannerOptions.c)
                            .putExtra("boolean_extra_filter_allowed", scannerOptions.d)
                            .putExtra("boolean_extra_shadow_removal_allowed", scannerOptions.e)
                            .putExtra("boolean_extra_stain_removal_allowed", scannerOptions.f))
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra("bundle_binder_extra_callbacks", bundle);
            // The intent is redirected to DocumentScanningActivity only when this code runs inside
            // the GMS package itself.
            if (context.getPackageName().equals("com.google.android.gms")) {
                scanIntent = GmsDocumentScanningDelegateActivity.l(context, scanIntent)
                        .setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"));
            }
            // The post-increment gives each PendingIntent its own request code. PendingIntent
            // matches an existing one by request code and Intent.filterEquals, which ignores
            // extras, so a reused code with these flags could return an older PendingIntent
            // carrying old extras.
            int requestCode = ScannerImpl.requestCounter++;
            int sdkInt = Build.VERSION.SDK_INT;
            // PendingIntent.FLAG_IMMUTABLE is applied only on API 23 and above.
            int flags = sdkInt >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            if (scanIntent.getComponent() == null) {
                throw new IllegalArgumentException("Must set component on Intent.");
            }
            if (f1_2.a(0, 1)) {
                if (f1_2.a(flags, PendingIntent.FLAG_IMMUTABLE)) {
                    throw new IllegalArgumentException("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.");
                }
            } else if (sdkInt >= Build.VERSION_CODES.M && !f1_2.a(flags, PendingIntent.FLAG_IMMUTABLE)) {
                throw new IllegalArgumentException("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.");
            }
            // The copy keeps scanIntent unchanged while the fields below are filled in.
            Intent intent2 = new Intent(scanIntent);
            // Below API 23, flags is 0, so this branch always runs there.
            if (sdkInt < Build.VERSION_CODES.M || !f1_2.a(flags, PendingIntent.FLAG_IMMUTABLE)) {
                // With no package set, the package is pinned to that of the explicit component.
                if (intent2.getPackage() == null) {
                    String curPkg = intent2.getComponent().getPackageName();
                    intent2.setPackage(curPkg);
                }
                if (!f1_2.a(0, 3) && intent2.getAction() == null) {
                    intent2.setAction("");
                }
                if (!f1_2.a(0, 9) && intent2.getCategories() == null) {
                    intent2.addCategory("");
                }
                if (!f1_2.a(0, 5) && intent2.getData() == null) {
                    intent2.setDataAndType(Uri.EMPTY, "*/*");
                }
                if (!f1_2.a(0, 17) && intent2.getClipData() == null) {
                    intent2.setClipData(f1_2.a);
                }
            }
            // A null result becomes a failure task with code 13; otherwise the task succeeds with
            // the IntentSender.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, requestCode, intent2, flags);
            if (pendingIntent == null) {
                scanner.logFailure(zzmk.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis);
                MlKitException mlKitException = new MlKitException("Failed to create IntentSender", 13);
                task = h0_2.d(mlKitException);
            } else {
                task = h0_2.e(pendingIntent.getIntentSender());
            }
        }
        // This callback instance is separate from the launcher's one. Success runs on
        // TaskHolder.DEFAULT_EXECUTOR, while the failure listener is added without an executor.
        ScanResultCallback callback = new ScanResultCallback(activity);
        task.addOnSuccessListener(TaskHolder.DEFAULT_EXECUTOR, callback);
        task.addOnFailureListener(new MessageRequestFactory(23));
    }
}
