package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.camera2.CameraDevice;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.impl.o1_2;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.ResponseCallback;
import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.DialogClickListener;
import app.util2.SessionErrorListener;

/**
 * The app's message dialog, under the one name the code also gives to a few other small roles:
 * built with an int kind it is the reply callback of a request (kinds 0-6 and 26-28 hand the reply
 * to the screen's callback, 23/24 finish a token refresh), and the library pieces use its plain
 * fields (ConfirmAction also passes it on as the camera's image reader, which has no members).
 */
public final class MessageDialog implements RequestCallback, o1_2.OutputFileOptions, androidx.camera.core.impl.u0_2 {
    /** The reply role; -1 for the roles that take no kind. */
    public final int kind;
    /** The screen (or, for kind 23, the SessionErrorListener) a role works for. */
    public Object host;
    /**
     * What first holds depends on the constructor: the callback (reply kinds), the context (kind
     * 24), the File, the Messenger or the CameraDevice. second holds the pending kind 23 or the
     * device's params.
     */
    public Object first;
    public Object second;
    // Used by the measurement pieces (DispatchRunnable): the service and the trigger it registers.
    public Object owner;
    /**
     * These are only written by fail and finish; nothing in this class reads them.
     */
    public Object event;
    // Outcome of that registration.
    public Throwable failure;
    public boolean finished;

    /**
     * Only the alert constructor sets these, so showDialog needs an instance built by it.
     */
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    /**
     * A plain alert: the positive button always, the negative one only when its text is not empty.
     */
    public MessageDialog(Context context, String title, String message, String positiveText, String negativeText,
                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        this.kind = -1;
        this.host = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    /**
     * Reply callback: host is the screen that showed loading (kind 23: the SessionErrorListener),
     * callback what the reply goes to (kind 1: the assistant button; kind 23: the original error).
     */
    public MessageDialog(Object host, int kind, Object callback) {
        // kind picks the branch in onResponse and onErrorResponse. A kind that is not listed there
        // falls to the ResponseCallback path.
        this.kind = kind;
        this.host = host;
        this.first = callback;
    }

    /**
     * Kind 24, the reply to the token refresh; pending is the kind 23 holding the original error.
     * The flag only tells this constructor apart.
     */
    public MessageDialog(int kind, MessageDialog pending, Context context, boolean unused) {
        this.kind = kind;
        this.first = context;
        this.second = pending;
    }

    /** Where the invoice camera writes its picture. */
    public MessageDialog(File file) {
        this.kind = -1;
        this.first = file;
    }

    /** A messenger service's binder; only the platform Messenger interface is spoken here. */
    public MessageDialog(IBinder binder) throws RemoteException {
        this.kind = -1;
        // Any other interface is rejected before it is wrapped, so first only ever holds a
        // Messenger for a platform messenger binder.
        if (!"android.os.IMessenger".equals(binder.getInterfaceDescriptor())) {
            throw new RemoteException();
        }
        this.first = new Messenger(binder);
    }

    /** The API 21 camera device wrapper: the device and the handler parameters its calls use. */
    public MessageDialog(CameraDevice device, Object params) {
        this.kind = -1;
        this.first = device;
        this.second = params;
    }

    public void showDialog() {
        // host must be a Context that can show a dialog, such as the screen passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) host);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        // negativeText must not be null. Passing "" leaves a single OK-style button, which is how
        // the callers here pass it.
        if (!negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.show();
    }

    @Override
    public File getFile() {
        // This is only meaningful for the File constructor; with any other constructor first holds
        // something else and the cast throws.
        return (File) first;
    }

    public void fail(Throwable cause) {
        this.failure = cause;
    }

    public void finish() {
        this.finished = true;
    }

    /**
     * Loading is hidden before the callback runs, since some callbacks start the next request
     * (and show loading again) themselves. Exceptions from the callbacks are swallowed.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 1: {
                ((ActivityController) host).hideLoading();
                try {
                    if (ApiUtils.isValidJson(response)) {
                        // The reply is the assistant's {sale, after_sale, roadside}; ClickHandler kind 6
                        // opens the first element as the sales section and reads host through this.
                        ((View) first).setOnClickListener(new ClickHandler(this, 6, new JSONArray().put(new JSONObject(response).getJSONObject(AppConstants.strings[106]))));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            // Kinds 2 and 3 pass the body on unparsed, without the JSON check the other kinds do.
            case 2:
            case 3:
                ((ActivityController) host).hideLoading();
                try {
                    ((com.google.android.material.textfield.i_2) first).j(response);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            case 23:
                // The refresh is done: the failed request is not sent again, its callback gets the
                // original error.
                ((SessionErrorListener) host).callback.onErrorResponse((VolleyError) first);
                return;
            case 24: {
                // Here first is the context and second the pending kind 23. The tokens are saved
                // before that pending callback runs, so they are already stored when the original
                // error is passed on.
                Context context = (Context) first;
                try {
                    if (ApiUtils.isValidJson(response)) {
                        JSONObject jObj = new JSONObject(response);
                        // getString throws on a missing key, which also skips passing the error on.
                        ApiUtils.saveEncryptedFile(context, AppConstants.strings[4], AppConstants.strings[3] + " " + jObj.getString(AppConstants.strings[135]));
                        ApiUtils.saveEncryptedFile(context, AppConstants.strings[137], jObj.getString(AppConstants.strings[137]));
                        ((MessageDialog) second).onResponse(response);
                    } else {
                        // On a body that is not JSON, the pending kind 23 never runs, so the
                        // failed request's callback gets neither a reply nor an error.
                        ApiUtils.showConfirmDialog(context, context.getString(R.string.warning), context.getString(R.string.ok), context.getString(R.string.server_error));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            // Kinds 0 (OTP), 4 (stations), 5 (vehicles), 6 (bookings), 26 (ActivityAccessory and
            // ActivityMaintenanceTip requests), 27 (ActivityHome status) and 28 (ActivityLocation
            // stations) hand the body to the screen's ResponseCallback.
            default:
                ((ActivityController) host).hideLoading();
                try {
                    ((ResponseCallback) first).onResponse(response);
                } catch (Exception e) {
                    e.getMessage();
                }
        }
    }

    /**
     * Kinds 0-6 and 26-28 hide loading and show the server-error warning; a failed refresh (24) is
     * dropped.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        // Kind 23's host is not a screen, so the cast below would throw for it. A failed refresh
        // leaves the pending error undelivered.
        if (kind == 23 || kind == 24) {
            return;
        }
        ActivityController activity = (ActivityController) host;
        activity.hideLoading();
        // Only the generic server-error text is shown; the VolleyError's own detail is not
        // displayed.
        try {
            new MessageDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.server_error),
                    activity.getString(R.string.ok), "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
