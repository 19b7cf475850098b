/*
 * Shows the product screen: it sets up the white status bar, fonts and back arrow, then posts a
 * language-tagged request for the product list whose reply goes to a SharedCallback that is given
 * the pull-to-refresh layout. The first load in onCreate and each swipe-to-refresh both call
 * loadProducts, so both paths send the same request.
 */
package com.braretix.fordcambodia.android.activity;

import static app.util2.AppConstants.strings;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.SharedCallback;
import app.track.TaggedHolder;
import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityProduct extends ActivityController {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        AppConstants.setStatusBarColor(this,R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content),1);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);

        // back_arrow
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityProduct.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> finish());

        //set initializing config
        tv_title.setText(getString(R.string.product));
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        loadProducts();

        // refresh data
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this::loadProducts);
    }

    /**
     * Builds the endpoint from three fixed strings and a two-entry parameter map (the stored
     * language plus a fixed request value), turns the spinner on and sends the request; the
     * SharedCallback is given the same SwipeRefreshLayout whose spinner was switched on here.
     */
    public final void loadProducts() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe);
        String language = ApiUtils.readDecryptedFile(this, strings[6]);
        String url = strings[0] +
                strings[1] +
                strings[5];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(strings[6], language);
        hashMap.put(strings[7], strings[14]);
        // The spinner is switched on here as well as by the swipe gesture, so the first load from
        // onCreate also shows progress.
        swipeRefreshLayout.setRefreshing(true);

        // call back
        ApiUtils.INSTANCE.sendRequestWithMethod(this, 1, url, hashMap, new SharedCallback(this, 0,swipeRefreshLayout));
    }
}
