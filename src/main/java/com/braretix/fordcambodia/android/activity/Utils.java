package com.braretix.fordcambodia.android.activity;

import java.util.HashMap;

import app.util2.ApiUtils;
import app.util2.AppConstants;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.util.AppController;

/**
 * Small helpers of the screens.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The content map ActivityContent shows: the title under [18] and, under [7], the main
     * server's web page of the given slug in the app's language (BASE + lang + "/" + slug, as
     * ActivityHome opens its web pages).
     */
    public static HashMap<String, String> getContentMap(String slug) {
        AppController app = AppController.getInstance();
        // An empty language falls back to "en". For example, slug "privacy" with no saved language
        // gives BASE + "en/privacy".
        String lang = ApiUtils.readDecryptedFile(app, AppConstants.strings[6]);
        HashMap<String, String> map = new HashMap<>();
        // The title is always the terms string, whatever slug is asked for.
        map.put(AppConstants.strings[18], app.getString(R.string.terms));
        map.put(AppConstants.strings[7], AppConstants.strings[0] + (lang.isEmpty() ? "en" : lang) + "/" + slug);
        return map;
    }
}
