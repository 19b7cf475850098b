/*
 * Shows one web page in a WebView under a title bar, with the title and URL read from a HashMap
 * passed as the "map" serializable extra of the launching intent. The back arrow and a find card
 * each get a WebviewDetailListener, built with 0 and 1 respectively. The find card is made visible
 * only when another map entry equals "0".
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.WebViewErrorClient;
import app.click.WebviewDetailListener;

import app.track.TaggedHolder;

import app.util2.AppConstants;

public class ActivityWebviewDetail extends ActivityController {
    /**
     * Int handed to listeners and web clients: 0 here, or DEFAULT_VALUE + 1 (1) for the second
     * variant.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns null when there is no intent, and also when the extra cannot be cast to HashMap,
     * since any exception is caught and dropped. Each call reads the extra again.
     */
    public final HashMap getIntentMap(){
        Intent intent = getIntent();
        if (intent != null) {
            try {
                return (HashMap) intent.getSerializableExtra("map");
            } catch (Exception ignore) {ignore.getMessage();}
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_detail);

        AppConstants.setStatusBarColor(ActivityWebviewDetail.this,R.color.white);
        AppConstants.setLightStatusBar(ActivityWebviewDetail.this);

        // Applies the app font to every view under the content root, so it must run after
        // setContentView.
        TaggedHolder.getInstance().applyFontToView(ActivityWebviewDetail.this,this.getWindow().getDecorView().findViewById(android.R.id.content),1);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_ford = (ImageView) findViewById(R.id.iv_ford);
        ImageView iv_search = (ImageView) findViewById(R.id.iv_search);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        // MULTIPLY tints the arrow drawable with colorPrimaryDark.
        iv_back.setColorFilter(ContextCompat.getColor(ActivityWebviewDetail.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(new WebviewDetailListener(ActivityWebviewDetail.this,DEFAULT_VALUE));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        // The map and its title entry must both be present: get(...).toString() is called with no
        // null check.
        tv_title.setText(getIntentMap().get(AppConstants.strings[18]).toString());

        showLoading();

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewErrorClient(ActivityWebviewDetail.this,DEFAULT_VALUE));
        webView.loadUrl(getIntentMap().get(AppConstants.strings[7]).toString());
        webView.reload();
        webView.setWebViewClient(new WebViewErrorClient(ActivityWebviewDetail.this,DEFAULT_VALUE + 1));

        TextView tv_find = (TextView) findViewById(R.id.tv_find);
        tv_find.setText(getString(R.string.find_location));

        CardView cv_find = (CardView) findViewById(R.id.cardView);

        // Any failure, such as a missing entry, is swallowed, and the card keeps the visibility
        // the layout gives it.
        try {
            if (getIntentMap().get(AppConstants.strings[79]).toString().equals("0")) {
                cv_find.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){e.getMessage();}

        // The listener is attached even when the card stays hidden.
        cv_find.setOnClickListener(new WebviewDetailListener(ActivityWebviewDetail.this,DEFAULT_VALUE + 1));

    }
}
