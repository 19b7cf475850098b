/*
 * Builds a ViewPager over a MediaPagerAdapter fed with the array under strings[12] and the string
 * under strings[26], then jumps to the start index and sets the arrows through updateArrows. A
 * PageSelectedListener with code 4 and two GalleryNavListeners, each given both arrows, handle
 * later page changes. The header is set up after the pager block, so it loads even when that block
 * fails.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import app.click.PageSelectedListener;
import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.SharedClickListener;
import app.click.GalleryNavListener;

import app.adapter.MediaPagerAdapter;

import org.json.JSONArray;

import app.track.TaggedHolder;

import app.util2.AppConstants;

/**
 * Pages through a JSON array of media, starting at the index held in the extra under strings[7].
 */
public class ActivityViewGallery extends ActivityController {
    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned only in onCreate, after the index has parsed; it stays null if that parse throws.
     */
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_gallery);
        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);

        int currentIndex = 0;

        try {
            // A missing or non-numeric index throws here and skips the whole block, so no adapter
            // is set and the arrows keep their layout visibility.
            currentIndex = Integer.parseInt(getMapExtra().get(AppConstants.strings[7]));
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            // getMapExtra reads the intent again on each call, and the array is parsed twice: once
            // for the adapter and once for updateArrows.
            MediaPagerAdapter adapter = new MediaPagerAdapter(this, new JSONArray(getMapExtra().get(AppConstants.strings[12])), getMapExtra().get(AppConstants.strings[26]), 1);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentIndex);

            ImageView ivNext = findViewById(R.id.ivNext);
            ImageView ivPrevious = findViewById(R.id.ivPrevious);

            updateArrows(new JSONArray(getMapExtra().get(AppConstants.strings[12])), ivNext, ivPrevious, currentIndex);

            // setCurrentItem ran before this listener existed, so the start page's arrows come
            // only from the direct updateArrows call above.
            viewPager.addOnPageChangeListener(new PageSelectedListener(this, 4));

        } catch (Exception e) {
            e.getMessage();
        }

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        ImageView fordImage = (ImageView) findViewById(R.id.iv_ford);
        ImageView searchImage = (ImageView) findViewById(R.id.iv_search);
        ImageView backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        backImage.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        backImage.setOnClickListener(new SharedClickListener(9, this));

        fordImage.setVisibility(View.GONE);
        searchImage.setVisibility(View.GONE);
        titleText.setText(getString(R.string.gallery));


        // The arrows are looked up again outside the try block; each listener is given both views,
        // with 0 for Next and 1 for Previous.
        ImageView ivNext = findViewById(R.id.ivNext);
        ImageView ivPrevious = findViewById(R.id.ivPrevious);

        ivNext.setOnClickListener(new GalleryNavListener(this, ivNext, ivPrevious, 0));
        ivPrevious.setOnClickListener(new GalleryNavListener(this, ivNext, ivPrevious, 1));
    }

    /**
     * Each arrow shows unless the page is at its end: Next hides on the last page, Previous on
     * the first, so a one-item array hides both.
     */
    public static void updateArrows(JSONArray array, ImageView ivNext, ImageView ivPrevious, int currentIndex) {
            // With five items and index 4, the test 4 >= 4 hides Next while Previous stays
            // visible; an empty array with index 0 hides both.
            ivNext.setVisibility(currentIndex >= array.length() - 1 ? View.GONE : View.VISIBLE);
            ivPrevious.setVisibility(currentIndex <= 0 ? View.GONE : View.VISIBLE);
    }

    public final HashMap<String, String> getMapExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            try {
                return (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Null is returned when there is no intent or the cast fails; the callers in onCreate then
        // throw inside their try block.
        return null;
    }

}
