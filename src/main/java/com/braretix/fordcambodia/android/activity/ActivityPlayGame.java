/*
 * Hosts a web game in a WebView. The title and the page URL both come from the intent map, under
 * strings[18] and strings[179]. The webView field is shared with the lifecycle overrides, which
 * forward pause and resume to it and pause the page's media. Back first steps through the
 * WebView's history and leaves the screen only when there is none.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.ErrorLoggingWebViewClient;
import app.click.WebViewErrorClient;

import app.track.TaggedHolder;

import app.util2.AppConstants;

public class ActivityPlayGame extends ActivityController {

    public static final int DEFAULT_CODE = 0;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new BackClickListener(22, this));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        HashMap<String, String> hashMap = null;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                hashMap = (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }

        tv_title.setText(hashMap.get(AppConstants.strings[18]));

        showLoading();

        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is switched on before the first load so the game page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebView keeps one client, so this one is replaced by the WebViewErrorClient set after
        // loading starts.
        webView.setWebViewClient(new ErrorLoggingWebViewClient());

        String url = null;
        intent = getIntent();
        if (intent != null) {
            try {
                // A missing map or a missing key leaves url null when it is passed to loadUrl.
                url = ((HashMap<String, String>) intent.getSerializableExtra("map")).get(AppConstants.strings[179]);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        webView.loadUrl(url);
        // Calling reload right after loadUrl restarts the page load that was just requested.
        webView.reload();

        this.webView.setWebViewClient(new WebViewErrorClient(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // With history, back goes to the previous page and runs scripts that pause only the first
        // audio element and the first video element that querySelector finds. Without history, the
        // activity handles back as usual.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            webView.evaluateJavascript("document.querySelector('audio').pause();", null);
            webView.evaluateJavascript("document.querySelector('video').pause();", null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // The page is paused, not reloaded, so the game keeps its state. The pause scripts
            // throw inside the page if it has no audio or video element, because querySelector
            // returns null.
            webView.onPause();
            webView.evaluateJavascript("document.querySelector('audio').pause();", null);
            webView.evaluateJavascript("document.querySelector('video').pause();", null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            // Media paused in onPause is not restarted here; only the WebView itself resumes.
            webView.onResume();
        }
    }

}
