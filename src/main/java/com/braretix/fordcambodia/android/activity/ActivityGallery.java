/*
 * Shows a two-tab photo gallery, exterior then interior, whose photo lists come from a JSON string
 * carried in the launching intent's map. onCreate asks loadJsonArray for one array per tab, gives
 * each array to a new GalleryFragment, and adds the fragments to a TabPagerAdapter in the same
 * order as the tab titles. It then attaches the pager to the TabLayout and gives each tab the
 * adapter's custom view. Any exception during this setup is swallowed and stops it at that point.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.util2.AppConstants;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import app.click.PageSelectedListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.points.GalleryFragment;

public class ActivityGallery extends ActivityController {

    public static final int NONE = 0;

    /**
     * Kept as fields so setupTabs can reach both the tabs and the adapter that builds their views.
     */
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);

        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityGallery.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> onBackPressed());
        iv_search.setVisibility(View.GONE);
        iv_ford.setVisibility(View.GONE);

        tv_title.setText(getString(R.string.gallery));

        try {
            tabLayout = findViewById(R.id.tabLayout);
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this,
                    new String[]{getString(R.string.exterior), getString(R.string.interior)});

            JSONArray exteriorData = loadJsonArray(AppConstants.strings[22]);
            GalleryFragment exterior = new GalleryFragment();
            // A null array is passed through unchanged when loadJsonArray fails for that key.
            exterior.photos = exteriorData;
            pagerAdapter.addFragment(exterior);

            JSONArray interiorData = loadJsonArray(AppConstants.strings[23]);
            GalleryFragment interior = new GalleryFragment();
            interior.photos = interiorData;
            pagerAdapter.addFragment(interior);

            ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
            // A limit of four pages on each side covers both tabs, so neither fragment is torn
            // down while switching.
            viewPager.setOffscreenPageLimit(4);
            // Page changes are reported to a PageSelectedListener built with this activity and
            // code 2.
            viewPager.addOnPageChangeListener(new PageSelectedListener(this, 2));
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager comes after setAdapter so the tabs are created from the adapter's
            // pages, and setupTabs runs last because the tabs must exist before custom views are
            // set.
            tabLayout.setupWithViewPager(viewPager);

            setupTabs();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads the intent map again on every call, parses the JSON string stored under a fixed key,
     * and returns the array under keyName. A missing intent, map, string or array key ends in the
     * outer catch and returns null.
     */
    public final JSONArray loadJsonArray(String keyName) {
        try {
            Intent intent = getIntent();
            HashMap map = null;

            if(intent != null)
                try {
                    map = (HashMap) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }

            JSONObject obj = new JSONObject((String) map.get(AppConstants.strings[12]));
            return obj.getJSONArray(keyName);
        } catch (Exception e) {
            e.getMessage();
        }

        return null;
    }

    /**
     * Gives each tab, by position, the custom view the adapter builds for that index, after first
     * clearing any view it already had.
     */
    public final void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
    }
}
