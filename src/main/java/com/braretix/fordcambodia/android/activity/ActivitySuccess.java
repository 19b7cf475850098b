package com.braretix.fordcambodia.android.activity;

import android.os.Bundle;
import android.os.Handler;

import cdflynn.android.library.checkview.CheckView;

import com.braretix.fordcambodia.android.R;

import app.click.SharedClickListener;
import task.HomeRunnable;
import app.track.TaggedHolder;
import app.util2.AppConstants;

/**
 * Shows an animated check mark, then returns home on its own after five seconds unless the home
 * button is tapped first.
 */
public class ActivitySuccess extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_success);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        CheckView check = findViewById(R.id.check);
        // Run the check mark animation
        check.check();

        findViewById(R.id.tvHome).setOnClickListener(new SharedClickListener(7, this));

        // Fires 5000 ms after creation even if the user already left through the home button.
        new Handler().postDelayed(new HomeRunnable(27, this), 5000);

    }



}
