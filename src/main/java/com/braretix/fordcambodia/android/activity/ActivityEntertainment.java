/*
 * Entertainment list screen. After the standard header setup and the font applied to the content
 * root, it shows the loading overlay and sends the stored language as a form POST.
 * ListLoadCallback (number 21) receives the response together with the empty-state TextView and
 * the RecyclerView. The same callback class serves ActivityDiscountPartners with the number 20.
 */
package com.braretix.fordcambodia.android.activity;

import callback.ListLoadCallback;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.click.BackClickListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

/**
 * Activity to display a list of entertainment options.
 */
public class ActivityEntertainment extends ActivityController {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);

        // Apply status bar and window styling
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        TaggedHolder.getInstance().applyFontToView(this, rootView, 1);

        // Setup header views
        TextView txtTitle = findViewById(R.id.tv_title);
        ImageView imgFord = findViewById(R.id.iv_ford);
        ImageView imgSea = findViewById(R.id.iv_search);
        ImageView imgBack = findViewById(R.id.iv_back);

        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        imgBack.setColorFilter(
                ContextCompat.getColor(this, R.color.colorPrimaryDark),
                PorterDuff.Mode.MULTIPLY
        );

        // The number 12 is passed to BackClickListener for this screen.
        imgBack.setOnClickListener(new BackClickListener(12, this));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        txtTitle.setText(getString(R.string.entertainment));

        // Load entertainment list
        showLoading();

        RecyclerView recycler = findViewById(R.id.recycle_entertainment);
        TextView txtEmpty = findViewById(R.id.tv_noContent);
        // Built from strings indexes 0, 1, 156 and 167, with a "/" between the last two.
        String url = AppConstants.strings[0] + AppConstants.strings[1] + AppConstants.strings[156] + "/" + AppConstants.strings[167];
        // Reads the same stored language code that ActivityController applied as the locale, so
        // the list is requested in the displayed language.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

        HashMap<String, String> params = new HashMap<>();
        params.put(AppConstants.strings[6], language);

        // Unlike ActivityConnectCar, this uses the static sendStringPost, which takes no Context
        // and no Request method. The loading overlay was already shown above.
        ApiUtils.sendStringPost(url, params, new ListLoadCallback(this, txtEmpty, recycler, 21));
    }
}
