/*
 * Shows the walkthrough pager. onCreate reads an encrypted asset, decrypts it into a JSON array
 * and feeds that array to a BannerPagerAdapter in mode 2. Page dots are added, and an
 * InstructionPageListener is given the main layout, the dots and the skip and next views to update
 * as pages change. The next and skip views get InstructionButtonListener kinds 0 and 1.
 * getIntentMap returns the launching intent's "map" extra, or null.
 */
package com.braretix.fordcambodia.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.braretix.fordcambodia.android.R;

import java.util.HashMap;

import app.click.InstructionButtonListener;
import app.click.InstructionPageListener;

import app.adapter.BannerPagerAdapter;

import org.json.JSONArray;

import app.track.TaggedHolder;

import app.util2.ApiUtils;

public class ActivityInstruction extends ActivityController {
    public BannerPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        Window win = getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);
        TaggedHolder.getInstance().applyFontToView(this, getWindow().getDecorView().findViewById(android.R.id.content), 1);
        JSONArray jsonArray;
        try {
            StringBuilder sb = new StringBuilder();
            // The asset filename is assembled from character codes rather than written as a
            // literal.
            int[] chars = {105, 110, 115, 116, 114, 117, 99, 116, 105, 111, 110};
            for (int c : chars) {
                sb.append((char) c);
            }
            String filename = sb.toString();
            String enContent = ApiUtils.readAssetFile(this, filename);
            // The content is decrypted before parsing. A read, decrypt or parse failure leaves
            // jsonArray null, and the adapter receives null.
            String content = ApiUtils.decryptString(this, enContent);
            jsonArray = new JSONArray(content);
        } catch (Exception e) {
            e.getMessage();
            jsonArray = null;
        }
        LinearLayout dotsLayout = findViewById(R.id.layout_dots);
        RelativeLayout mainLayout = findViewById(R.id.relative);
        TextView skipBtn = findViewById(R.id.tv_skip);
        TextView nextBtn = findViewById(R.id.tv_next);
        try {
            pagerAdapter = new BannerPagerAdapter(this, jsonArray, 2);
            viewPager = findViewById(R.id.pager);
            viewPager.setAdapter(pagerAdapter);
            // Dot count follows the adapter's items, starting at position 0.
            ApiUtils.showPageDots(this, dotsLayout, pagerAdapter.items.length(), 0, R.color.white, R.color.grey_5);
            viewPager.addOnPageChangeListener(new InstructionPageListener(this, mainLayout, dotsLayout, skipBtn, nextBtn));
        } catch (Exception e) {
            e.getMessage();
        }
        findViewById(R.id.btn_next).setOnClickListener(new InstructionButtonListener(this, 0));
        findViewById(R.id.tv_skip).setOnClickListener(new InstructionButtonListener(this, 1));
    }

    /**
     * Returns null when there is no intent or no "map" extra, or when the extra's type makes the
     * cast throw. The outer catch only guards getIntent.
     */
    public final HashMap<String, String> getIntentMap() {
        HashMap<String, String> map = null;
        try {
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    map = (HashMap<String, String>) intent.getSerializableExtra("map");
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return map;
    }
}
