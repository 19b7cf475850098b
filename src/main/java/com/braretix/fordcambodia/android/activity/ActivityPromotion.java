/*
 * Shows the news and promotion screen as tabs. onCreate sets up the toolbar and posts a request
 * whose ActivityBase callback is built with code 16 and this activity. The static loadTabs turns a
 * JSON array of categories into one ExteriorGalleryListFragment per category, inside a ViewPager
 * linked to the TabLayout. loadTabs assigns pagerAdapter and tabLayout and setTabTitles then reads
 * both, so setTabTitles only works after loadTabs has set them.
 */
package com.braretix.fordcambodia.android.activity;

import static app.util2.AppConstants.strings;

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

import notification.ActivityBase;

import java.util.HashMap;

import app.adapter.TabPagerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.points.ExteriorGalleryListFragment;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityPromotion extends ActivityController {

    public TabPagerAdapter pagerAdapter;
    public static final int DEFAULT_INDEX = 0;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        AppConstants.setStatusBarColor(this,R.color.white);
        AppConstants.setLightStatusBar(this);

        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content),1);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_ford = findViewById(R.id.iv_ford);
        ImageView iv_search = findViewById(R.id.iv_search);

        // back_arrow
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        iv_back.setColorFilter(ContextCompat.getColor(ActivityPromotion.this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        iv_back.setOnClickListener(v -> finish());

        // set initializing config
        iv_ford.setVisibility(View.GONE);
        iv_search.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.new_and_promotion));

       // call back
        String language = ApiUtils.readDecryptedFile(this, strings[6]);
        String url = strings[0] +
                strings[1] +
                strings[5];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(strings[6], language);
        // This screen sends its parameter under strings[48], not under the strings[7] key used by
        // the product screens.
        hashMap.put(strings[48], strings[49]);
        showLoading();

       ApiUtils.INSTANCE.sendRequestWithMethod(this,1,url,hashMap,new ActivityBase(16,this));
    }

    public static void loadTabs(ActivityPromotion my, JSONArray categories)  {
        try {
            my.tabLayout = my.findViewById(R.id.tabLayout);
            // The title array is sized by the category count, but its first two slots are filled
            // with fixed promotion and news titles, so at least two categories are needed. With
            // fewer, the assignment throws and the catch below leaves the pager without an
            // adapter.
            String[] tabs = new String[categories.length()];
            tabs[0] = my.getString(R.string.promotion);
            tabs[1] = my.getString(R.string.news);
            my.pagerAdapter = new TabPagerAdapter(my.getSupportFragmentManager(),my, tabs);

            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                // Fragment
                ExteriorGalleryListFragment fragment = new ExteriorGalleryListFragment();
                // Each fragment gets its category's photo array through a public field, in
                // category order, which is also the tab order.
                fragment.photos = category.getJSONArray(strings[50]);
                my.pagerAdapter.addFragment(fragment);
            }

            ViewPager pager = my.findViewById(R.id.viewPager);
            pager.setOffscreenPageLimit(4); // keep up to 4 pages on each side in memory
            pager.addOnPageChangeListener(new PageSelectedListener(my,3));

            pager.setAdapter(my.pagerAdapter);
            // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views can only
            // be applied after it; this is why setTabTitles is called last.
            my.tabLayout.setupWithViewPager(pager);

            // set customized tab views
            my.setTabTitles();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void setTabTitles() {
        // Each tab's custom view comes from pagerAdapter.getTabView with that tab's index; the old
        // view is cleared before the new one is set.
        for (int i = DEFAULT_INDEX; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

    }
}
