/*
 * One class serves many unrelated callback roles: the final kind code picks a branch, and target
 * holds the object that branch casts and uses. It covers camera capture post-processing
 * (YUV-to-JPEG encoding and JPEG trimming), Volley responses for the points list, binder calls for
 * telemetry and module install, push-token storage, analytics session timing, drawer
 * accessibility, and config option lookups delegated to OptionsHelper. The constructor used sets
 * both kind and target, so a method works only on an instance built for its role; on any other
 * instance the cast of target fails. The session methods share state through the SessionSettings
 * of the FormSubmitter reached from target: checkAppForeground and updateSessionState set
 * newSessionPending, and startSession clears it.
 */
package app.track;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.mlkit_vision_common.m8_2;
import com.google.android.gms.internal.mlkit_vision_text_common.ag;
import com.google.android.gms.measurement.internal.zzju;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import camera.capture.SessionComponent;
import camera.capture.FormSubmitter;
import camera.capture.EventLogger;
import camera.capture.StatusParser;
import camera.capture.SessionSettings;

import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.StringResponseRelay;
import app.points.EarnPointsFragment;
import app.dispatch3.DispatchHolder;
import app.dispatch5.PostviewImage;
import app.dispatch5.ConfirmAction;
import app.processing.OptionCallback;
import app.callback.RequestCallback;
import app.state.AppState;

import callbacks.FailureCallback;
import cameracompat.CharacteristicsCompat;
import app.camera.OptionsHelper;
import dynamicrange.DefaultDynamicRanges;
import dynamicrange.ProfilesWrapper;
import engine.EngineSource;
import exifsupport.ExifStreamParser;
import futures.ChainedFuture;
import concurrent.CompleterResolver;
import imagemeta.ImageExif;
import imagemeta.RectTransforms;
import imaging.ImageProxy;
import com.bumptech.glide.util.pool.FactoryPools;
import inputcontent.PlatformInputContent;
import messaging.TokenResult;
import moduleinstall.InstallApiClient;
import moduleinstall.InstallResultCallback;
import moduleinstall.InstallServiceClient;
import moduleinstall.InstallServiceProxy;
import parcelutil.ParcelHelper;
import pipeline.CaptureInput;
import device.DeviceQuirkHolder;
import tasks.TaskCompleteListener;
import tasks.TaskSource;
import tasks.SuccessListener;
import tasks.TaskSource;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;
import textinput.EditTextHelper;
import threading.WorkerThreadFactory;
import timing.Clock;
import widgets.ViewStateHandler;

public class TaskDispatcher implements RequestCallback, TaskCompleteListener, RemoteCall, n1_2, CompleterResolver, SuccessListener, AccessibilityViewCommand, FailureCallback, FactoryPools.Factory {

    /**
     * Chooses the branch in onResponse, onErrorResponse, dispatchCall, logEvent and onSuccess; the
     * constructors set it, so it also fixes which type target holds.
     */
    public final int kind;
    /**
     * Its type depends on kind. For example, kind 23 holds a DispatchHolder, kind 20 an
     * ApiFeatureRequest and kind 19 a Runnable, and each method casts it without checking.
     */
    public Object target;

    /**
     * On API 33 or higher, and only when the camera reports dynamic range profiles, this returns a
     * kind 2 instance wrapping them. In every other case it returns the shared
     * DefaultDynamicRanges.DEFAULT, so callers never get null.
     */
    public static TaskDispatcher dynamicRangesFrom(CharacteristicsCompat camera2CameraCharacteristicsCompat) {
        TaskDispatcher dynamicRangesCompat = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) camera2CameraCharacteristicsCompat.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                m8_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33);
                dynamicRangesCompat = new TaskDispatcher(2, new ProfilesWrapper(dynamicRangeProfiles));
            }
        }
        return dynamicRangesCompat == null ? DefaultDynamicRanges.DEFAULT : dynamicRangesCompat;
    }

    /**
     * Encodes a YUV image to JPEG bytes for the crop rect and rotation, then rebuilds the packet
     * metadata so it describes the cropped output instead of the full frame.
     */
    public static PostviewImage encodeYuvToJpeg(CaptureInput captureInput) throws ImageCaptureException {
        byte[] arrayCrop;
        PostviewImage packet = captureInput.packet;
        ImageProxy imageProxy = (ImageProxy) packet.image;
        Rect rect = packet.cropRect;
        try {
            arrayCrop = androidx.camera.core.internal.utils.a_2.c(imageProxy, rect, captureInput.jpegQuality, packet.rotationDegrees);
        } catch (ImageUtil$CodecFailedException e) {
            // Encoder failure is reported with error code 1, while Exif parsing failure below uses
            // code 0, so callers can tell the two apart.
            throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", e);
        }
        ImageExif exif;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arrayCrop);
            exif = new ImageExif(new ExifStreamParser(byteArrayInputStream));
        } catch (IOException e2) {
            throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e2);
        }
        // The new size and crop rect come from the old crop: a crop of (100, 50, 740, 530) gives
        // size 640x480 and rect (0, 0, 640, 480).
        Size size = new Size(rect.width(), rect.height());
        Rect rect2 = new Rect(0, 0, rect.width(), rect.height());
        Matrix matrix = packet.transform;
        RectF rectF = RectTransforms.DEFAULT_RECT;
        Matrix matrix2 = new Matrix(matrix);
        // Shifting the copied transform by (-left, -top) (for example by (-100, -50)) makes points
        // map into the cropped image. The copy leaves packet.transform unchanged.
        matrix2.postTranslate(-rect.left, -rect.top);
        return new PostviewImage(arrayCrop, exif, 256, size, rect2, packet.rotationDegrees, matrix2, packet.captureResult);
    }

    /**
     * Copies the JPEG bytes out of the first image plane. When the DispatchHolder in target
     * carries an IncorrectJpegMetadataQuirk, the bytes are trimmed first. Exif, size, crop,
     * rotation, transform and capture result pass through unchanged, and format is stored as
     * given.
     */
    public PostviewImage encodeJpegBuffer(CaptureInput captureInput, int format) {
        byte[] jpegBytes;
        PostviewImage packet = captureInput.packet;
        ImageProxy imageProxy = (ImageProxy) packet.image;
        // target must be the DispatchHolder made by the Quirks constructor (kind 23); a null
        // payload means no trimming is needed.
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = (IncorrectJpegMetadataQuirk) ((DispatchHolder) target).payload;
        if (incorrectJpegMetadataQuirk != null) {
            ByteBuffer buffer = imageProxy.planes()[0].buffer();
            jpegBytes = new byte[buffer.capacity()];
            // The buffer is rewound so the copy starts at position 0 no matter how far it was read
            // before.
            buffer.rewind();
            buffer.get(jpegBytes);
            // Walk the segment markers from offset 2; on a start-of-scan marker keep the data from the start,
            // otherwise cut the data at the next start-of-image marker found from offset 2, if any.
            int i2 = 2;
            int i3 = 2;
            int start = 0;
            while (true) {
                // As signed bytes, -1 is 0xFF, -38 is 0xDA and -40 is 0xD8; the four-byte bound
                // keeps the length read at i2 + 3 inside the array.
                if (i2 + 4 <= jpegBytes.length && jpegBytes[i2] == -1) {
                    if (jpegBytes[i2] != -1 || jpegBytes[i2 + 1] != -38) {
                        // The segment length is the big-endian 16-bit value after the marker, plus
                        // 2 for the marker bytes: a marker at offset 2 followed by 0x00 0x10 moves
                        // i2 to 2 + 16 + 2 = 20.
                        i2 += ((jpegBytes[i2 + 3] & 255) | ((jpegBytes[i2 + 2] & 255) << 8)) + 2;
                        continue;
                    }
                } else {
                    while (true) {
                        int i5 = i3 + 1;
                        if (i5 > jpegBytes.length) {
                            start = -1;
                            break;
                        }
                        if (jpegBytes[i3] == -1 && jpegBytes[i5] == -40) {
                            start = i3;
                            break;
                        }
                        i3++;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                // start is still 0 when the loop stops on a start-of-scan marker, so the copy then
                // spans from the first byte to the buffer limit.
                jpegBytes = Arrays.copyOfRange(jpegBytes, start, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer2 = imageProxy.planes()[0].buffer();
            jpegBytes = new byte[buffer2.capacity()];
            buffer2.rewind();
            buffer2.get(jpegBytes);
        }
        ImageExif exif = packet.exif;
        // A JPEG packet must already carry Exif; a null here throws NullPointerException instead
        // of building a packet without it.
        Objects.requireNonNull(exif);
        return new PostviewImage(jpegBytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureResult);
    }

    /**
     * Builds a kind 3 instance holding a status parsed from a single-character string. Null, empty
     * or longer input gives UNINITIALIZED: "x" goes to parseStatus('x'), while "ab" does not.
     */
    public static TaskDispatcher fromSingleChar(String str) {
        zzju status;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            status = StatusParser.parseStatus(str.charAt(0));
        } else {
            status = zzju.UNINITIALIZED;
        }
        return new TaskDispatcher(3, status);
    }

    /**
     * This method and I, P, Q, x, g and j answer config option queries by passing this dispatcher
     * to OptionsHelper.
     */
    @Override
    public Set A() {
        return OptionsHelper.listOptions(this);
    }

    @Override
    public Set I(androidx.camera.core.impl.c option) {
        return OptionsHelper.getOptionPriorities(this, option);
    }

    /**
     * Makes a one-way binder call. Kind 15 sends the TelemetryData in target; every other kind
     * sends the ApiFeatureRequest in target with a result callback.
     */
    @Override
    public void dispatchCall(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 15:
                    TelemetryClient telemetryClient = (TelemetryClient) obj;
                    TaskSource taskSource = (TaskSource) obj2;
                    com.google.android.gms.internal.location.a_2 telemetryService = (TelemetryServiceProxy) telemetryClient.getService();
                    Parcel parcelObtain = Parcel.obtain();
                    // The interface token must be written first, before the payload, in each
                    // outgoing parcel.
                    parcelObtain.writeInterfaceToken(telemetryService.e);
                    TelemetryData telemetryData = (TelemetryData) this.target;
                    // A leading int of 0 marks a null Parcelable and 1 marks one that follows, so
                    // a null TelemetryData still produces a valid parcel.
                    if (telemetryData == null) {
                        parcelObtain.writeInt(0);
                    } else {
                        parcelObtain.writeInt(1);
                        telemetryData.writeToParcel(parcelObtain, 0);
                    }
                    try {
                        // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) sends without waiting for a
                        // reply; the finally block recycles the parcel even if transact throws.
                        telemetryService.d.transact(1, parcelObtain, null, 1);
                    } finally {
                        parcelObtain.recycle();
                    }
                    // No reply comes back, so the task is marked done with a null result as soon
                    // as the call is sent.
                    taskSource.setResult(null);
                    return;
                default:
                    InstallServiceClient installClient = (InstallServiceClient) obj;
                    TaskSource taskSource2 = (TaskSource) obj2;
                    // The task is not completed here; the callback built around it is written into
                    // the parcel as a binder and holds the task for a later result.
                    InstallResultCallback callback = new InstallResultCallback(taskSource2);
                    com.google.android.gms.internal.location.a_2 installService = (InstallServiceProxy) installClient.getService();
                    ApiFeatureRequest request = (ApiFeatureRequest) this.target;
                    Parcel parcelObtain2 = Parcel.obtain();
                    parcelObtain2.writeInterfaceToken(installService.e);
                    ParcelHelper.writeBinder(parcelObtain2, callback);
                    parcelObtain2.writeInt(1);
                    request.writeToParcel(parcelObtain2, 0);
                    parcelObtain2.writeStrongBinder(null);
                    installService.c(parcelObtain2, 2);
                    return;
            }
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException from the binder calls are rethrown
            // unchanged, without wrapping, even though this method declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Config.OptionPriority P(androidx.camera.core.impl.c option) {
        return OptionsHelper.getOptionPriority(this, option);
    }

    @Override
    public Object Q(androidx.camera.core.impl.c option, Object obj) {
        return OptionsHelper.retrieveOptionOrDefault(this, option, obj);
    }

    /**
     * Kind 1 loads earned-points rows into the EarnPointsFragment held in target. Any other kind
     * passes the raw response to the callback of the StringResponseRelay in target.
     */
    @Override
    public void onResponse(String response) {
        switch (this.kind) {
            case 1:
                boolean isValid;
                try {
                    isValid = ApiUtils.isValidJson(response);
                } catch (Exception e) {
                    e.getMessage();
                    // If the validity check itself throws, the method returns without showing any
                    // dialog, unlike the invalid-JSON path.
                    return;
                }
                EarnPointsFragment earnPointsFragment = (EarnPointsFragment) this.target;
                try {
                    if (isValid) {
                        JSONObject jSONObject = new JSONObject(response);
                        earnPointsFragment.adapter.h();
                        com.google.android.material.internal.h_2 adapter = earnPointsFragment.adapter;
                        ArrayList arrayList2 = EarnPointsFragment.parsePoints(earnPointsFragment, jSONObject.getJSONArray(AppConstants.strings[12]));
                        // The old list size is recorded before addAll so the insert notice starts
                        // at the first new row.
                        int size2 = adapter.d.size();
                        adapter.d.addAll(arrayList2);
                        int size3 = adapter.d.size();
                        adapter.notifyItemRangeInserted(size2, size3);
                        earnPointsFragment.adapter.e = true;
                    } else {
                        // Invalid JSON shows the server-error alert, and so do parse or adapter
                        // exceptions in this block.
                        ApiUtils.showConfirmDialog(earnPointsFragment.requireContext(), earnPointsFragment.getString(R.string.warning), earnPointsFragment.getString(R.string.ok), earnPointsFragment.getString(R.string.server_error));
                    }
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    ApiUtils.showConfirmDialog(earnPointsFragment.requireContext(), earnPointsFragment.getString(R.string.warning), earnPointsFragment.getString(R.string.ok), earnPointsFragment.getString(R.string.server_error));
                    return;
                }
            default:
                ((StringResponseRelay) this.target).callback.onResponse(response);
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
    }

    /**
     * Hides the view only while it is attached to a parent, but always tells the ViewStateHandler
     * in target to update with 0.
     */
    public void dismissView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((ViewStateHandler) this.target).update(0);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            // Kind 1 calls h() on the fragment's adapter, as the success path does before adding
            // rows; other kinds only read the error message.
            case 1:
                volleyError.getMessage();
                ((EarnPointsFragment) this.target).adapter.h();
                return;
            default:
                volleyError.getMessage();
                return;
        }
    }

    /**
     * Config lookups rely on this cast, so target must hold a g0_2 whenever the instance is used
     * as a config; v() forwards to it too.
     */
    @Override
    public g0_2 q() {
        return (g0_2) this.target;
    }

    /**
     * Pool factory: each call builds a new engine object from the same two fields of the ag held
     * in target.
     */
    @Override
    public Object create() {
        ag agVar = (ag) this.target;
        Object obj = agVar.Z;
        Object obj2 = agVar.b0;
        return new com.bumptech.glide.load.engine.a_2((EngineSource) obj, (okhttp3.t_2) obj2);
    }

    @Override
    public void v(OptionCallback optionCallback) {
        q().v(optionCallback);
    }

    @Override
    public Object x(androidx.camera.core.impl.c option) {
        return OptionsHelper.retrieveOption(this, option);
    }

    /**
     * Stores the push token from a successful task in AppState. A failed task is only logged and
     * leaves the old token in place.
     */
    @Override
    public void onComplete(TaskSource task) {
        if (!task.isSuccessful()) {
            Log.w("task", "getInstanceId failed", task.getException());
            return;
        }
        String str = ((TokenResult) task.getResult()).token;
        AppState appState = AppState.current;
        appState.pushToken = str;
        // If the decrypted "notification" file reads "0", the stored token is replaced with "off"
        // after the real token has been written.
        if (ApiUtils.readDecryptedFile((ActivityController) this.target, "notification").equals("0")) {
            appState.pushToken = "off";
        }
    }

    /**
     * Stores the completer on the ChainedFuture in target and returns a label built from that
     * future's string form.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        ChainedFuture chainedFuture = (ChainedFuture) this.target;
        m8_2.f("The result can only set once!", chainedFuture.completer == null);
        chainedFuture.completer = completer;
        return "FutureChain[" + String.valueOf(chainedFuture) + "]";
    }

    /**
     * Uses the current wall time for the timeout check. If the session has timed out, a new
     * session is marked pending, but it starts here only when the process is in the foreground.
     */
    public void checkAppForeground() {
        SessionComponent component = (SessionComponent) this.target;
        component.checkOnWorkerThread();
        FormSubmitter formSubmitter = (FormSubmitter) component.service;
        SessionSettings settings = formSubmitter.settings;
        FormSubmitter.verifySettings(settings);
        Clock clock = formSubmitter.clock;
        clock.getClass();
        if (settings.hasTimedOut(System.currentTimeMillis())) {
            SessionSettings settings2 = formSubmitter.settings;
            FormSubmitter.verifySettings(settings2);
            settings2.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // In the background, newSessionPending stays true, so the next updateSessionState call
            // starts the session instead.
            if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return;
            }
            EventLogger logger = formSubmitter.logger;
            FormSubmitter.verifyLogger(logger);
            logger.debug.log("Detected application was in foreground");
            clock.getClass();
            startSession(System.currentTimeMillis());
        }
    }

    /**
     * Kind 5 accepts only an empty first argument and records it as an "_err" event with origin
     * "auto" at the current time. The other kind logs or forwards the event to the service in
     * target.
     */
    public void logEvent(String str, String str2, Bundle bundle) {
        switch (this.kind) {
            case 5:
                com.google.android.gms.measurement.internal.b_2 recorder = (com.google.android.gms.measurement.internal.b_2) this.target;
                if (TextUtils.isEmpty(str)) {
                    ((FormSubmitter) recorder.X).clock.getClass();
                    recorder.G("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    return;
                }
                recorder.getClass();
                // Kind 5 with a non-empty first argument always ends here with
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                com.google.android.gms.measurement.internal.d_2 service = (com.google.android.gms.measurement.internal.d_2) this.target;
                // An empty first argument is logged as an error with the second argument, and only
                // when the service's FormSubmitter is not null; otherwise the event is dropped.
                if (TextUtils.isEmpty(str)) {
                    FormSubmitter formSubmitter = service.j0;
                    if (formSubmitter != null) {
                        EventLogger logger = formSubmitter.logger;
                        FormSubmitter.verifyLogger(logger);
                        logger.error.logValue(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                service.h().G(new androidx.media.i_2(this, str, str2, bundle));
                return;
        }
    }

    /**
     * Records activity at timeSlice and starts a new session if one is pending, whether it was set
     * just now or by an earlier call. The flag parameter is not read.
     */
    public void updateSessionState(boolean flag, long timeSlice) {
        SessionComponent component = (SessionComponent) this.target;
        component.checkOnWorkerThread();
        component.checkInitialized();
        FormSubmitter formSubmitter = (FormSubmitter) component.service;
        SessionSettings settings = formSubmitter.settings;
        FormSubmitter.verifySettings(settings);
        // The timeout check runs on the settings as they were before this call stores timeSlice as
        // the last activity time below.
        if (settings.hasTimedOut(timeSlice)) {
            SessionSettings settings2 = formSubmitter.settings;
            FormSubmitter.verifySettings(settings2);
            settings2.newSessionPending.set(true);
            formSubmitter.getSessionHelper().refresh();
        }
        SessionSettings settings3 = formSubmitter.settings;
        FormSubmitter.verifySettings(settings3);
        settings3.lastActivity.set(timeSlice);
        // Pending can be true from this call's timeout or from an earlier checkAppForeground call
        // that ran in the background.
        if (settings3.newSessionPending.get()) {
            startSession(timeSlice);
        }
    }

    @Override
    public boolean g(androidx.camera.core.impl.c option) {
        return OptionsHelper.containsOption(this, option);
    }

    /**
     * Accessibility action that closes the drawer in target with animation and reports whether it
     * acted.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        drawerLayout.getClass();
        // Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, so a drawer locked open is left alone
        // and the method returns false.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public Object j(androidx.camera.core.impl.c option, Config.OptionPriority priority) {
        return OptionsHelper.retrieveOptionWithPriority(this, option, priority);
    }

    /**
     * Chooses the encoder from the packet format and closes the source image exactly once, whether
     * encoding succeeds or throws.
     */
    public Object processCapture(Object obj) throws Exception {
        PostviewImage result;
        CaptureInput captureInput = (CaptureInput) obj;
        PostviewImage packet = captureInput.packet;
        try {
            int i = packet.format;
            // 35 is ImageFormat.YUV_420_888 and goes through JPEG encoding; 256 (ImageFormat.JPEG)
            // and 4101 keep their bytes, and any other format throws inside the try, so the image
            // is still closed.
            if (i != 35) {
                if (i != 256 && i != 4101) {
                    throw new IllegalArgumentException("Unexpected format: " + i);
                }
                result = encodeJpegBuffer(captureInput, i);
            } else {
                result = encodeYuvToJpeg(captureInput);
            }
        } catch (Throwable th) {
            ((ImageProxy) packet.image).close();
            // The image is closed before the rethrow because no caller gets the packet back to
            // close it.
            throw th;
        }
        ((ImageProxy) packet.image).close();
        return result;
    }

    /**
     * Starts an analytics session at timeMillis; if the FormSubmitter is disabled, nothing
     * changes, not even the pending flag.
     */
    public void startSession(long timeMillis) {
        SessionComponent component = (SessionComponent) this.target;
        component.checkOnWorkerThread();
        if (!((FormSubmitter) component.service).isEnabled()) {
            return;
        }
        SessionSettings settings = ((FormSubmitter) component.service).settings;
        FormSubmitter.verifySettings(settings);
        settings.lastActivity.set(timeMillis);
        ((FormSubmitter) component.service).clock.getClass();
        // getClass() throws NullPointerException on a null clock. The logged value is
        // SystemClock.elapsedRealtime(), not timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventLogger logger = ((FormSubmitter) component.service).logger;
        FormSubmitter.verifyLogger(logger);
        logger.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is timeMillis in whole seconds: 12345678 ms gives 12345.
        long sessionId = timeMillis / 1000;
        Long sessionIdValue = Long.valueOf(sessionId);
        com.google.android.gms.measurement.internal.b_2 recorder = ((FormSubmitter) component.service).eventRecorder;
        FormSubmitter.verifyRecorder(recorder);
        recorder.S(timeMillis, sessionIdValue, "auto", "_sid");
        SessionSettings settings2 = ((FormSubmitter) component.service).settings;
        FormSubmitter.verifySettings(settings2);
        settings2.sessionId.set(sessionId);
        // Clearing the flag after storing the id stops updateSessionState from starting the same
        // session again.
        settings2.newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        com.google.android.gms.measurement.internal.b_2 recorder2 = ((FormSubmitter) component.service).eventRecorder;
        FormSubmitter.verifyRecorder(recorder2);
        recorder2.I(timeMillis, bundle, "auto", "_s");
        String sessionExtra = settings2.sessionExtra.get();
        // The extra "_ssr" event is sent only when a non-empty session extra is stored, under the
        // "_ffr" key.
        if (!TextUtils.isEmpty(sessionExtra)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", sessionExtra);
            com.google.android.gms.measurement.internal.b_2 recorder3 = ((FormSubmitter) component.service).eventRecorder;
            FormSubmitter.verifyRecorder(recorder3);
            recorder3.I(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 19 runs the held Runnable. Any other kind completes the task inside the held
        // CallbackHolder and ignores obj.
        switch (this.kind) {
            case 19:
                Runnable runnable = (Runnable) this.target;
                runnable.run();
                return;
            default:
                ((TaskSource) ((CallbackHolder) this.target).target).task.setResult(null);
                return;
        }
    }

    /**
     * Sets kind 0 with callTarget as target; callOptions is not stored.
     */
    public TaskDispatcher(RegistrationBuilder callTarget, ListenerKey callOptions) {
        this.kind = 0;
        this.target = callTarget;
    }

    /**
     * General form: the caller picks kind and must pass the target type that kind's methods cast
     * to.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 11 and any unlisted kind load a quirk from the registry, 22 starts with a fresh
     * TaskSource, and 16 leaves target null.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkHolder.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                break;
            case 16:
                break;
            case 22:
                this.target = new TaskSource();
                break;
            default:
                this.target = (SmallDisplaySizeQuirk) DeviceQuirkHolder.quirks.get(SmallDisplaySizeQuirk.class);
                break;
        }
    }

    /**
     * Kind 23 wraps the quirks in a DispatchHolder, which encodeJpegBuffer reads for its payload.
     */
    public TaskDispatcher(Quirks quirks) {
        this.kind = 23;
        this.target = new DispatchHolder(quirks);
    }

    public TaskDispatcher(EditText editText) {
        this.kind = 26;
        this.target = new EditTextHelper(editText);
    }

    /**
     * API 25 and higher wrap the content in PlatformInputContent; older versions use the
     * okhttp3.t_2 object built from the same three values.
     */
    public TaskDispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 12;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformInputContent(uri, clipDescription, uri2);
        } else {
            this.target = new okhttp3.t_2(uri, clipDescription, uri2, 10, false);
        }
    }

    /**
     * Only the request is kept, as target for the install branch of dispatchCall; the client
     * argument is not stored.
     */
    public TaskDispatcher(InstallApiClient installApiClient, ApiFeatureRequest apiFeatureRequest) {
        this.kind = 20;
        this.target = apiFeatureRequest;
    }

    /**
     * No core threads, a SynchronousQueue that hands each task straight to a thread, no thread
     * limit, and idle threads end after 60 seconds.
     */
    public TaskDispatcher(WorkerThreadFactory threadFactory) {
        this.kind = 9;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th), and the
        // method never returns.
        throw (T) thrown;
    }
}
