/*
 * Builds its layout in code: a padded title over a WebView that fills the rest of the screen. It
 * fills both from the map extra, and only when that map is present.
 */
package com.braretix.fordcambodia.android.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.util2.AppConstants;

/**
 * Shows the content map it is given (Utils.getContentMap, under the extra named by [88]): the
 * title [18] above the web page [7].
 */
public class ActivityContent extends ActivityController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the screen then shows an empty title and a blank page.
        HashMap<String, String> map = (HashMap<String, String>) getIntent().getSerializableExtra(AppConstants.strings[88]);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // 16 dp in pixels, truncated by the cast; at density 2.0 that is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(18);
        WebView page = new WebView(this);
        // A plain WebViewClient keeps link loads inside this WebView.
        page.setWebViewClient(new WebViewClient());
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the page all space left below the title.
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (map != null) {
            title.setText(map.get(AppConstants.strings[18]));
            page.loadUrl(map.get(AppConstants.strings[7]));
        }
    }
}
