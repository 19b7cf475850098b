/*
 * Builds the settings screen. setupViews styles the header and applies fonts to the title, name
 * and phone views one at a time. onCreate then fills name and phone from two stored encrypted
 * files and attaches a SettingAdapter list. It also calls ApiUtils.loadSettings and writes the
 * build code and version name into the footer. Everything after setContentView runs in one try, so
 * a failure at any step skips the steps after it and leaves those views unset.
 */
package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;

import app.click.SharedClickListener;

import app.adapter.SettingAdapter;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivitySetting extends ActivityController {
    public final static int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        try {
            // setupViews looks up views by id, so it has to run after setContentView.
            setupViews();

            TextView tv_full_name = findViewById(R.id.tv_full_name);
            TextView tv_phone = findViewById(R.id.tv_phone);

            String param_name = "name", param_info = "info";
            String name = ApiUtils.readDecryptedFile(this, param_name);
            String info = ApiUtils.readDecryptedFile(this, param_info);
            // The name and phone show only when both stored values are non-empty. If either is
            // empty, the card's margins drop to zero and the name, logo and phone views are all
            // hidden.
            if (!name.isEmpty() && !info.isEmpty()) {
                tv_full_name.setText(name);
                tv_phone.setText(info);
            }else {
                //hide user info
                View parent = ((CardView) findViewById(R.id.cardView));
                // The cast assumes the card's parent gives it margin-aware layout params. After
                // the margins are zeroed, requestLayout applies them so the card takes no extra
                // space.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
                marginLayoutParams.setMargins(0,0,0, 0);
                parent.requestLayout();

                findViewById(R.id.tv_full_name).setVisibility(View.GONE);
                findViewById(R.id.iv_logo).setVisibility(View.GONE);
                findViewById(R.id.tv_phone).setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecyclerView recycleSetting = findViewById(R.id.recycle_setting);

            SettingAdapter adapter = new SettingAdapter(this);
            recycleSetting.setLayoutManager(layoutManager);
            recycleSetting.setAdapter(adapter);

            // Called after the adapter is attached to the list.
            ApiUtils.loadSettings(this);

            //Set build code
            TextView tv_version = findViewById(R.id.tv_code);
            // getPackageInfo is called twice, once for each field. A NameNotFoundException lands
            // in the outer catch and leaves the footer text unset.
            String versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            tv_version.setText("Build: " + versionCode + ", Version: " + versionName);

        }catch (Exception e) {
            e.getMessage();
        }
    }

    public final void setupViews() {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        TextView tv_full_name = findViewById(R.id.tv_full_name);
        TextView tv_phone = findViewById(R.id.tv_phone);

        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY );
        iv_back.setOnClickListener(new SharedClickListener(DEFAULT_CODE + 6, this));

        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.setting));

        // Fonts go to three single views rather than the whole content view: 3 for the name and 1
        // for the title and phone.
        TaggedHolder.getInstance().applyFontToView(this, tv_title, 1);
        TaggedHolder.getInstance().applyFontToView(this, tv_full_name, 3);
        TaggedHolder.getInstance().applyFontToView(this, tv_phone, 1);
    }

}
