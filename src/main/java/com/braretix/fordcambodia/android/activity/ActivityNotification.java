/*
 * Opens the notification screen. It clears the stored badge value, resets the launcher icon badge
 * to 0 and sets up a back-only header. It then posts a request carrying a fixed "0", the stored
 * language and a phone number with the 855 prefix. getInfoValue supplies that number with one
 * leading '0' removed, and LoginCallback with code 29 handles the reply.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.google.android.material.textfield.i_2;
import com.braretix.fordcambodia.android.R;

import callback.LoginCallback;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import me.leolin.shortcutbadger.ShortcutBadger;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityNotification extends ActivityController {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        ApiUtils.saveEncryptedFile(this, "notification_badge", "");
        try {
            // applyCountOrThrow throws when the launcher has no badge support. The catch lets the
            // screen keep loading.
            ShortcutBadger.applyCountOrThrow(this, 0);
        } catch (ShortcutBadgeException e) {
            Log.isLoggable("ShortcutBadger", Log.DEBUG);
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new BackClickListener(20, this));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.notification));

        String str_url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[5];
        String str_language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        HashMap<String, String> postValue = new HashMap<String, String>();
        postValue.put(AppConstants.strings[99], "0");
        // getInfoValue rereads the file on each call. For example, stored "012345678" becomes
        // "12345678" and is sent as "85512345678". An empty or unreadable value sends plain "855".
        if (!getInfoValue().isEmpty()) {
            postValue.put(AppConstants.strings[51], "855" + getInfoValue());
        } else {
            postValue.put(AppConstants.strings[51], "855");
        }
        postValue.put(AppConstants.strings[6], str_language);

        showLoading();
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, str_url, postValue, new LoginCallback(29, this, new i_2(17, this), false));
    }

    /**
     * Returns the stored "info" value without one leading '0'. An empty string makes charAt(0)
     * throw, so the method returns "", as it does for any read error.
     */
    public final String getInfoValue() {
        try {
            String result = ApiUtils.readDecryptedFile(this, "info");
            if (result.charAt(0) == '0') {
                return result.substring(1);
            }
            return result;
        } catch(Exception ex) {
            ex.getMessage();
            return "";
        }
    }

}
