/*
 * Handles server replies for the OTP screen, chosen by mode. Mode 0 handles the phone-only reply:
 * a status of 200 in the JSON body starts the resend timer, and any other status or an unparsable
 * body shows a server-error warning. Mode 1 or any other mode handles the code reply. On 200 it
 * closes the OTP screen and the stored login activity if one is set, saves two values from the
 * data object to encrypted files and calls requestOtp. A 400 shows a wrong-code warning, and any
 * other status shows a server-error warning.
 */
package app.click;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityOtp;

import app.callback.ResponseCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.DialogClickListener;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class OtpResponseCallback implements ResponseCallback {
    public final int mode;
    public final ActivityOtp activity;

    public OtpResponseCallback(ActivityOtp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        ActivityOtp act;
        switch (mode) {
            case 0:
                final int finalI = ActivityOtp.DEFAULT_CODE;
                act = activity;
                try {
                    var jsonObject = new JSONObject(result);

                    // Success is an HTTP-style code inside the JSON body, not the transport
                    // status; a missing field throws and shows the server-error warning.
                    var success = jsonObject.getInt(AppConstants.strings[72]);
                    if(success == HttpURLConnection.HTTP_OK){
                        act.startResendTimer();
                    }else{
                        var title = act.getString(R.string.warning);
                        var btnLeft = act.getString(R.string.ok);
                        var msg = act.getString(R.string.server_error);
                        try {
                            var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                    new DialogClickListener(0), new DialogClickListener(1));
                            my_dialog.showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or a missing status lands here and shows a confirm dialog. A
                    // failure while building the dialog above is caught by its own try and never
                    // reaches this point.
                    e.getMessage();
                    ApiUtils.showConfirmDialog(act, act.getString(R.string.warning), act.getString(R.string.ok), act.getString(R.string.server_error));
                }
            break;

            case 1:
            default:
                final int finalI2 = ActivityOtp.DEFAULT_CODE;
                act = activity;
                try {
                    var jsonObject = new JSONObject(result);
                    // The data object is read before the status; an error reply may come
                    // without it, so it is read optionally and used only on success.
                    var jsonArray = jsonObject.optJSONObject(AppConstants.strings[12]);
                    var success = jsonObject.getInt(AppConstants.strings[72]);
                    if(success == HttpURLConnection.HTTP_OK){

                        //finish activity
                        ApiUtils.finishActivityWithFade(act);
                        // The login activity is a shared static reference, and it is finished only
                        // when one was stored.
                        if (AppConstants.loginActivity != null)
                            ApiUtils.finishActivityWithFade(AppConstants.loginActivity);

                        //save data
                        ApiUtils.saveEncryptedFile(act, AppConstants.strings[4], AppConstants.strings[3]+" "+jsonArray.getString(AppConstants.strings[175]));
                        // getString throws JSONException when the field is missing, so the earlier
                        // save may succeed while this one does not.
                        ApiUtils.saveEncryptedFile(act, AppConstants.strings[137], jsonArray.getString(AppConstants.strings[176]));

                        act.requestOtp();
                    }else if(success == HttpURLConnection.HTTP_BAD_REQUEST) {
                        var title = act.getString(R.string.warning);
                        var btnLeft = act.getString(R.string.ok);
                        var msg = act.getString(R.string.wrong_code);

                        try {
                            var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                    new DialogClickListener(0), new DialogClickListener(1));
                            my_dialog.showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }else{
                        var title = act.getString(R.string.warning);
                        var btnLeft = act.getString(R.string.ok);
                        var msg = act.getString(R.string.server_error);
                        try {
                            var my_dialog = new MessageDialog(act, title, msg, btnLeft, "",
                                    new DialogClickListener(0), new DialogClickListener(1));
                            my_dialog.showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    // In this mode a parse failure shows nothing to the user, unlike mode 0, which
                    // shows the server-error dialog.
                    e.getMessage();
                }
            break;
        }
    }
}
