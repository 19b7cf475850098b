package app.util2;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.activity.ActivityController;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppConstants {
    // The string table: AppController.onCreate fills it from the encoded asset, split on ';'.
    public static String[] strings;

    // Initialization vector of the AES helpers (encryptAes, decrypt, buildPayload).
    public static final byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    // Live screens that other screens close (the booking flow closes its steps when it is done).
    public static ActivityController selectCarActivity;
    public static ActivityController serviceActivity;
    public static ActivityController issueActivity;
    public static ActivityController mileageActivity;
    public static ActivityController stationActivity;
    public static ActivityController selectDateActivity;
    public static ActivityController timeActivity;
    public static ActivityController loginActivity;
    public static Activity chooseLanguageActivity;

    // Set when the ads screen is not to open after the init reply.
    public static boolean skipAds;

    // Colours the status bar with a colour resource.
    public static void setStatusBarColor(Activity activity, int colorRes) {
        try {
            // Without this flag, setStatusBarColor has no visible effect. Failures are swallowed
            // and leave the bar unchanged.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Dark status bar icons, for the light bars the screens use.
    public static void setLightStatusBar(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            // OR keeps the flags already set. The light flag only takes effect from API 23.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Counterpart of ApiUtils.encryptAes: Base64 text to plain text.
    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must encode to 16, 24 or 32 UTF-8 bytes or init throws. Bad Base64 or padding
        // also throws; all of it reaches the caller.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    // The loyalty register payload: the details encrypted with the shared key, on one line.
    public static String buildPayload(Context context, String key, JSONObject detail) {
        // Removes any line breaks in the encoded text, so the payload fits on one line.
        return ApiUtils.encryptAes(detail.toString(), key).replace("\n", "");
    }
}
