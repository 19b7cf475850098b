/*
 * Base activity for the content screens. Both onCreate and onStart read the stored language code
 * and install it as the default Locale and resource configuration. Back and the action-bar home
 * button close the screen with a fade. A lazily built loading overlay is kept in two fields and
 * reused: a full-window Dialog plus a centred indeterminate ProgressBar layout added to the
 * content root. showLoading and hideLoading toggle the overlay, and showRetry offers to recreate
 * the activity after a failure.
 */
package com.braretix.fordcambodia.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import com.braretix.fordcambodia.android.R;

import app.click.ControllerKeyListener;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityController extends AppCompatActivity {
    /**
     * Created on the first showLoading and added once to the content root. Later calls only change
     * its visibility.
     */
    public RelativeLayout loadingLayout;
    /**
     * A panel-style Dialog created on the first showLoading and reused. It is null until then,
     * which hideLoading checks.
     */
    public Dialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            finish();
            // The fade replaces the default exit animation of the screen being closed.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            // ignore exception
            e.getMessage();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale(String) throws NullPointerException for null, so the stored value must be a
        // non-null code such as "km".
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            // Updating the resources before the subclass calls setContentView makes the layout and
            // getString use the chosen language.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the action-bar up button. Handling it here gives it the same
        // finish-and-fade behaviour as Back.
        if (item.getItemId() == android.R.id.home) {
            try {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } catch (Exception e) {
                // Ignore exception
                e.getMessage();
            }
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Applies the stored language again each time the screen starts. This updates resources
        // for later lookups, but views already inflated keep their current text.
        String language = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);
        {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Configuration config = new Configuration();
            config.locale = locale;

            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    /**
     * Safe to call before anything was shown, because each part is null-checked. The views are
     * hidden, not removed, so showLoading can reuse them.
     */
    public final void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Ignore exception
            ex.getMessage();
        }
    }

    public final void showLoading() {
        try {
            // Starting from the hidden state keeps repeated calls from leaving the overlay in a
            // mixed state.
            hideLoading();

            if (loadingDialog == null) {
                loadingDialog = new Dialog(this, android.R.style.Theme_Panel);
                // ControllerKeyListener receives the dialog's key events, such as Back while
                // loading.
                loadingDialog.setOnKeyListener(new ControllerKeyListener(this));
            }

            loadingDialog.show();

            // Built only once. The layout is appended to the content FrameLayout, which stacks it
            // over the screen's own views.
            if (loadingLayout == null) {
                ProgressBar preloader = new ProgressBar(this, null, android.R.attr.progressBarStyle);
                preloader.setIndeterminate(true);
                preloader.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                preloader.setLayoutParams(layoutParams);

                loadingLayout = new RelativeLayout(this);
                loadingLayout.addView(preloader);

                View decorView = getWindow().getDecorView();
                View rootView = decorView.findViewById(android.R.id.content);
                ((ViewGroup) rootView).addView(loadingLayout);
            }

            loadingLayout.setVisibility(View.VISIBLE);
            // Moves the overlay above any views added to the content root after it was first
            // created.
            loadingLayout.bringToFront();

        } catch (Exception e) {
            // Ignore exception
            e.getMessage();
        }
    }

    /**
     * After a network error: the screen is started again, and so sends its request again, when
     * the user confirms.
     */
    public void showRetry() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.server_error)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> recreate())
                    .show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
