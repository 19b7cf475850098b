/*
 * Shows a confirmation screen that plays a check-mark animation once when created, wires a home
 * link, and queues a runnable to run five seconds later; all of the work happens in onCreate and
 * no state is kept.
 */
package com.braretix.fordcambodia.android.activity;

import android.os.Bundle;
import android.os.Handler;

import anim.EaseInterpolator;

import cdflynn.android.library.checkview.CheckView;

import com.braretix.fordcambodia.android.R;

import app.click.SharedClickListener;
import task.HomeRunnable;
import app.track.TaggedHolder;
import app.util2.AppConstants;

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
        check.u0 = true;
        // Each of the three is cleared of listeners before one is added, so only the listener set
        // here drives it.
        check.r0.removeAllUpdateListeners();
        check.r0.setDuration(300L).setInterpolator(check.b0);
        check.r0.addUpdateListener(check.v0);
        check.s0.removeAllUpdateListeners();
        check.s0.setDuration(300L).setInterpolator(check.b0);
        check.s0.addUpdateListener(check.w0);
        check.t0.removeAllUpdateListeners();
        // The third starts 280 ms in and runs 250 ms, overlapping the 300 ms pair by 20 ms, so the
        // whole sequence ends near 530 ms.
        check.t0.setDuration(250L).setStartDelay(280L);
        check.t0.setInterpolator(new EaseInterpolator(1));
        check.t0.addUpdateListener(check.x0);
        check.r0.start();
        check.s0.start();
        check.t0.start();

        findViewById(R.id.tvHome).setOnClickListener(new SharedClickListener(7, this));

        // Nothing here removes this callback, so it stays queued for the full 5000 ms even if the
        // home link is tapped first.
        new Handler().postDelayed(new HomeRunnable(27, this), 5000);

    }



}
