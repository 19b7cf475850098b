/*
 * Handles taps on the OTP screen, chosen by mode. Mode 0 acts as Back. Mode 1 posts the entered
 * code with a name and phone number. Mode 2 or any other mode posts only the phone number to a
 * second endpoint. Both request paths show loading and pass a MessageDialog wrapping an
 * OtpResponseCallback to sendStringPost. The callback's mode, 1 for the code and 0 for the
 * phone-only post, decides how the reply is read.
 */
package app.click;

import android.view.View;
import android.widget.EditText;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityOtp;

import app.util2.ApiUtils;
import app.util2.AppConstants;
import app.util2.DialogClickListener;

import java.util.HashMap;

public final class OtpClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityOtp activity;

    public OtpClickListener(ActivityOtp activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityOtp act;

        switch (mode) {
            case 0:
                final int finalI = ActivityOtp.DEFAULT_CODE;
                activity.onBackPressed();
                break;

            case 1:
                final int finalI2 = ActivityOtp.DEFAULT_CODE;
                act = activity;
                var check = act.<EditText>findViewById(R.id.edtCode).getText().toString();
                // An empty field never reaches the server and shows a require-input warning
                // instead. Whitespace-only text is not empty, so it is sent.
                if(!check.isEmpty()) {
                    var url = new StringBuilder().append(AppConstants.strings[0])
                            .append(AppConstants.strings[1])
                            .append(AppConstants.strings[173])
                            .append("/")
                            .append(AppConstants.strings[174]).toString();
                    // The field is read a second time for the value that is sent.
                    var code = act.<EditText>findViewById(R.id.edtCode).getText().toString();
                    var hashMap = new HashMap<String, String>();
                    // The first field is the literal "native". The name comes from the encrypted
                    // file "name", and the phone comes from the intent map the screen was opened
                    // with.
                    hashMap.put(AppConstants.strings[170], "native");
                    hashMap.put(AppConstants.strings[171], ApiUtils.readDecryptedFile(act, "name"));
                    // The cast needs the intent map to hold the phone as a String. If the key is
                    // missing, null goes into the form.
                    hashMap.put(AppConstants.strings[51], (String) act.getIntentMap().get(AppConstants.strings[51]));
                    hashMap.put(AppConstants.strings[172], code);
                    var responseCall = new OtpResponseCallback(act, 1);
                    // Loading is shown before sending, and nothing in this method hides it.
                    act.showLoading();
                    ApiUtils.sendStringPost(url, hashMap, new MessageDialog(act, 0, responseCall));
                }else{
                    var title = act.getString(R.string.warning);
                    var btnLeft = act.getString(R.string.ok);
                    var msg = act.getString(R.string.require_input);
                    try {
                        // Only the left button gets a label, and the right label is empty; the
                        // buttons use DialogClickListener modes 0 and 1.
                        var my_dialog = new MessageDialog(act, title, msg,
                                btnLeft, "", new DialogClickListener(0), new DialogClickListener(1));
                        my_dialog.showDialog();
                    } catch (Exception e) { e.getMessage(); }
                }
            break;

            case 2:
            default:
                final int finalI3 = ActivityOtp.DEFAULT_CODE;
                act = activity;
                var url1 = new StringBuilder().append(AppConstants.strings[0])
                        .append(AppConstants.strings[1])
                        .append(AppConstants.strings[173])
                        .append("/")
                        .append(AppConstants.strings[169]).toString();
                var hashMap1 = new HashMap<String, String>();
                // The phone comes from the same lookup as in mode 1, and it is the only field in
                // this form.
                hashMap1.put(AppConstants.strings[51], (String) act.getIntentMap().get(AppConstants.strings[51]));
                var responseCall1 = new OtpResponseCallback(act, 0);
                act.showLoading();
                ApiUtils.sendStringPost(url1, hashMap1, new MessageDialog(act, 0, responseCall1));
                break;
        }
    }
}
