package callback;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityMain;
import com.braretix.fordcambodia.android.activity.ActivityLanguage;
import com.braretix.fordcambodia.android.activity.ActivityLogin;
import com.braretix.fordcambodia.android.activity.ActivityOtp;
import com.google.android.material.textfield.i_2;

import java.util.HashMap;

import org.json.JSONObject;

import app.callback.ActionCallback;
import app.callback.ResponseCallback;
import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Replies around the login; kind picks the role: 26 hands ActivityHome's reply to its inner
 * ResponseCallback, 27 is the confirm action of the change-language dialog (inner is the language
 * code), 28 is the login reply of ActivityLogin (inner is the phone number; success opens the OTP
 * screen, carrying the asked screen code), 29 hands ActivityNotification's reply to its list (an i_2). Loading is hidden first.
 */
public final class LoginCallback implements RequestCallback, ActionCallback {
    public final int kind;
    public final ActivityController activity;
    public final Object inner;
    public final boolean flag;

    public LoginCallback(int kind, ActivityController activity, Object inner, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.inner = inner;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, so a reply that throws still clears the spinner.
        activity.hideLoading();
        try {
            switch (kind) {
                case 28: {
                    // Status 200: the code was sent; 404: the number is not a customer's.
                    int status = new JSONObject(response).getInt(AppConstants.strings[72]);
                    if (status == 200) {
                        HashMap<String, String> map = new HashMap<>();
                        // For kind 28, inner must be the phone number as a String.
                        map.put(AppConstants.strings[51], (String) inner);
                        // The screen the login was asked for goes on to the OTP screen, which opens it.
                        map.put(AppConstants.strings[12], (String) ((ActivityLogin) activity).getExtraMap().get(AppConstants.strings[12]));
                        ApiUtils.openActivity(activity, ActivityOtp.class, map);
                    } else {
                        ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok),
                                activity.getString(status == 404 ? R.string.wrong_phone : R.string.server_error));
                    }
                    break;
                }
                case 29:
                    ((i_2) inner).j(response);
                    break;
                // This covers kind 26 and any other kind, so inner must be a ResponseCallback.
                default:
                    ((ResponseCallback) inner).onResponse(response);
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        activity.hideLoading();
        // Every kind shows the server-error dialog on failure, including kind 29.
        ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
    }

    // Kind 27: stores the chosen language and starts the app again in it from the launcher, whose
    // init request fetches home's banners in that language.
    @Override
    public void execute() {
        ActivityLanguage language = (ActivityLanguage) activity;
        // The language is saved before the restart so the new launcher reads it.
        ApiUtils.saveEncryptedFile(language, AppConstants.strings[6], (String) inner);
        ApiUtils.setAppLocale(language, (String) inner);
        Intent intent = new Intent(language, ActivityMain.class);
        // CLEAR_TASK removes every screen of the old task, so none stays in the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        language.startActivity(intent);
        language.finish();
    }
}
