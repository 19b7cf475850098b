package com.braretix.fordcambodia.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import app.click.PageSelectedListener;
import com.braretix.fordcambodia.android.R;

import app.click.EarnPointsHistoryListener;

import app.adapter.TabPagerAdapter;

import app.track.TaggedHolder;

import app.points.EarnPointsFragment;

import app.points.ExchangedPointsFragment;

import app.util2.AppConstants;

/**
 * Points-history screen with two tabs, earned and exchanged points, backed by a ViewPager. The tab
 * titles and the fragments are supplied in the same order, so index 0 is EarnPointsFragment and
 * index 1 is ExchangedPointsFragment. The back arrow and search icon share
 * EarnPointsHistoryListener, with 0 for back and 1 for search. setupTabs replaces each tab's view
 * with the adapter's custom view. It must run after setupWithViewPager, which rebuilds the tabs.
 */
public class ActivityEarnPointsHistory extends ActivityController {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate. setupTabs depends on it being non-null.
     */
    public TabLayout tabLayout;

    /**
     * Holds the fragments and supplies each tab's custom view through getTabView(i).
     */
    public TabPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_points_history);

        // Apply status bar and window styling
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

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

        imgBack.setOnClickListener(new EarnPointsHistoryListener(this, 0));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        txtTitle.setText(getString(R.string.earn_points_history));

        // Search icon click listener
        imgSea.setOnClickListener(new EarnPointsHistoryListener(this, 1));

        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        taggedHolder.applyFontToView(this, txtTitle, 1);

        try {
            tabLayout = findViewById(R.id.tabLayout);

            String[] tabTitles = {
                    getString(R.string.earn_points),
                    getString(R.string.exchange_points)
            };

            // Create pager adapter
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, tabTitles);

            // Add fragments
            pagerAdapter.addFragment(new EarnPointsFragment());
            pagerAdapter.addFragment(new ExchangedPointsFragment());

            ViewPager pager = findViewById(R.id.viewPager);
            // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does
            // not rebuild them.
            pager.setOffscreenPageLimit(2);

            // Page change listener
            pager.addOnPageChangeListener(new PageSelectedListener(this, 1));

            pager.setAdapter(pagerAdapter);

            // setupWithViewPager removes the existing tabs and creates new ones from the adapter's
            // page titles. Any custom views set earlier would be lost, which is why setupTabs
            // comes afterwards.
            tabLayout.setupWithViewPager(pager);
            setupTabs();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Setup custom views for tabs
    public final void setupTabs() {
        // The loop runs once per tab the TabLayout currently has. Tab i gets
        // pagerAdapter.getTabView(i), so the adapter must supply a view for every tab index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Clearing the old custom view first ensures the new view replaces it rather than
            // sitting beside a view that is still attached.
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
    }
}
