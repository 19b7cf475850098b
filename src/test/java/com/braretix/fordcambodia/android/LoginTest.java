/*
 * Runs login end to end through the login and OTP screens, reading the one-time code back out of
 * the server's console output. A static initialiser copies System.out into LOG before any test
 * runs, and smsCode scans that copy for the last code sent to a number. requestCode fills and
 * submits the login form and returns the OTP screen; enterCode types the code and returns the
 * intent started next; logIn chains the two. dialogText polls the main looper for a showing
 * dialog, reads its text and dismisses it. The tests cover a good login, a wrong code, phone
 * validation and the refresh of a refused token.
 */
package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.braretix.fordcambodia.android.activity.ActivityLogin;
import com.braretix.fordcambodia.android.activity.ActivityOtp;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class LoginTest extends AppTest {
    /**
     * LOG is static and never cleared, so it keeps growing across every test in the class.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        // The OTP "SMS" goes to the server's log on stdout: keep a copy to read the code from.
        PrintStream out = System.out;
        // The wrapper still writes to the real stdout with autoflush, so console output is
        // unchanged. Each copy is made under the LOG lock, the lock smsCode reads under, so a read
        // never sees a write half done.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                synchronized (LOG) {
                    LOG.write(b, off, len);
                }
            }
        });
    }

    // The last code the server sent to the phone (its local 0xx... form), from its log.
    static String smsCode(String localPhone) {
        String code = null;
        synchronized (LOG) {
            Matcher m = Pattern.compile("SMS to " + localPhone + ": your verification code is (\\d+)").matcher(LOG.toString());
            // The loop keeps the last match, so a code sent earlier to the same number, in this
            // test or an earlier one, never wins. The result is null if no code was logged.
            while (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    // Fills the login form for the screen asked for (e.g. "303") and returns the OTP screen it opens.
    static ActivityOtp requestCode(String name, String phone, String target) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // The target screen goes into a HashMap under the key strings[12], and the map is passed
        // as the "map" extra.
        map.put(AppConstants.strings[12], target);
        return requestCode(open(ActivityLogin.class, new Intent().putExtra("map", map)), name, phone);
    }

    static ActivityOtp requestCode(ActivityLogin login, String name, String phone) throws Exception {
        login.<EditText>findViewById(R.id.edtName).setText(name);
        login.<EditText>findViewById(R.id.edtPhone).setText(phone);
        login.findViewById(R.id.cardView).performClick();
        return open(ActivityOtp.class, nextStarted(login));
    }

    // Logs in through the screens; returns the screen the login was asked for.
    static Intent logIn(String phone, String localPhone, String target) throws Exception {
        return enterCode(requestCode("Sok Dara", phone, target), localPhone);
    }

    static Intent enterCode(ActivityOtp otp, String localPhone) throws Exception {
        // The code typed is the one logged for the local form of the number.
        otp.<EditText>findViewById(R.id.edtCode).setText(smsCode(localPhone));
        otp.findViewById(R.id.cardView).performClick();
        return nextStarted(otp);
    }

    @Test
    public void phoneAndCodeLogInToTheAskedScreenWithTheTokenStored() throws Exception {
        ActivityOtp otp = requestCode("Sok Dara", "012345678", "303");
        // The countdown shows while the resend link is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the screen opens, the countdown must be visible and the resend link hidden.
        assertTrue(otp.findViewById(R.id.tvCount).isShown() && !otp.findViewById(R.id.tvReSend).isShown());
        Intent next = enterCode(otp, "012345678");
        assertEquals(ActivityVehicle.class.getName(), next.getComponent().getClassName());
        // The token is read back from the encrypted file named by strings[4] and must start with
        // "Bearer ".
        assertTrue(ApiUtils.readDecryptedFile(RuntimeEnvironment.getApplication(), AppConstants.strings[4]).startsWith("Bearer "));
    }

    @Test
    public void wrongCodeIsRefusedAndStoresNoToken() throws Exception {
        ActivityOtp otp = requestCode("Chan Sophea", "098765432", "304");
        // This picks a six-digit code sure to differ from the one sent: 111111 if the server sent
        // 000000, otherwise 000000.
        otp.<EditText>findViewById(R.id.edtCode).setText("000000".equals(smsCode("098765432")) ? "111111" : "000000");
        otp.findViewById(R.id.cardView).performClick();
        // This uses the overload that passes over up to four earlier dialogs, so another dialog
        // shown first does not hide the wrong-code message.
        assertTrue(dialogText(otp.getString(R.string.wrong_code)).contains(otp.getString(R.string.wrong_code)));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // With no token stored, reading the file must give an empty string.
        assertEquals("", ApiUtils.readDecryptedFile(otp, AppConstants.strings[4]));
    }

    @Test
    public void emptyAndOverlongPhonesAreRefusedBeforeAnyRequest() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.strings[12], "303");
        ActivityLogin login = open(ActivityLogin.class, new Intent().putExtra("map", map));
        login.<EditText>findViewById(R.id.edtName).setText("Sok Dara");
        // The phone is left empty on the first click and refused as missing input. An 11-digit
        // number is then refused as a wrong phone, and neither click may start a screen.
        login.findViewById(R.id.cardView).performClick();
        assertTrue(dialogText().contains(login.getString(R.string.require_input)));
        login.<EditText>findViewById(R.id.edtPhone).setText("85512345678");
        login.findViewById(R.id.cardView).performClick();
        assertTrue(dialogText().contains(login.getString(R.string.wrong_phone)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refusedTokenIsRefreshedAndReplaced() throws Exception {
        logIn("012345678", "012345678", "303");
        Context app = RuntimeEnvironment.getApplication();
        // The stored token is replaced with one the server will refuse, and the vehicle screen's
        // request then goes out with it.
        ApiUtils.saveEncryptedFile(app, AppConstants.strings[4], "Bearer expired");
        open(ActivityVehicle.class, new Intent());
        // This polls up to 200 times at 50 ms, about ten seconds, idling the main looper so the
        // refresh callbacks run, until the stored token changes.
        for (int i = 0; i < 200 && ApiUtils.readDecryptedFile(app, AppConstants.strings[4]).equals("Bearer expired"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String token = ApiUtils.readDecryptedFile(app, AppConstants.strings[4]);
        assertTrue(token, token.startsWith("Bearer ") && !token.equals("Bearer expired"));
    }

    // The text of the dialog shown (then dismissed), once the main looper has taken the server's reply.
    // Dismisses the dialogs shown before the one that tells the expected text (at most five).
    static String dialogText(String expected) throws InterruptedException {
        String text = dialogText();
        for (int i = 0; i < 4 && !text.contains(expected); i++) {
            text = dialogText();
        }
        return text;
    }

    static String dialogText() throws InterruptedException {
        // Up to 200 rounds of 50 ms; each idles the main looper so a posted reply can show its
        // dialog. Dismissing after reading makes isShowing false, so the next call waits for a new
        // dialog instead of returning the same one.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                String text = texts(d.getWindow().getDecorView());
                d.dismiss();
                return text;
            }
            Thread.sleep(50);
        }
        // If no dialog shows within about ten seconds, the test fails.
        throw new AssertionError("no dialog shown");
    }
}
