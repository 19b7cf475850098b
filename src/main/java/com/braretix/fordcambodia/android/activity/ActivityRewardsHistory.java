/*
 * Shows a paged list of reward history entries behind a header with a back arrow. onCreate works
 * out a language code, stores it in `language`, and posts the first page request to a URL built
 * from `AppConstants.strings` entries. The response goes to a `ListLoadCallback` that gets the
 * empty-state layout and the card. `loadPage` posts the same request for another page, using the
 * stored language and an `ActivityBase` callback. `parseRewards` turns a response array into
 * `RewardHistoryItem` objects inside the shared `rewards` list.
 */
package com.braretix.fordcambodia.android.activity;

import callback.ListLoadCallback;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.internal.h_2;
import com.braretix.fordcambodia.android.R;

import androidx.core.content.ContextCompat;

import notification.ActivityBase;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.PageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import records.RewardHistoryItem;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityRewardsHistory extends ActivityController implements PageLoader {

    /**
     * Created in onCreate and refilled by parseRewards, so parseRewards relies on onCreate having
     * run first.
     */
    public ArrayList rewards;

    /**
     * Set once in onCreate so that loadPage requests later pages in the same language as the first
     * one.
     */
    public String language;
    public h_2 adapter;
    /**
     * Only the first request reads this; loadPage takes its page number as an argument and never
     * updates this field.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_history);


        AppConstants.setStatusBarColor(this, R.color.white);
        AppConstants.setLightStatusBar(this);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivBack = findViewById(R.id.iv_back);

        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(v -> onBackPressed());

        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.rewards_history));
        TaggedHolder.getInstance().applyFontToView(this, tvTitle, 1);

        // The stored file is read twice; an empty result falls back to "en".
        String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]).isEmpty() ? "en" : ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

        // A stored "km" is sent as "km-KH"; any other value is sent unchanged.
        if (lang.equals("km")) {
            lang = "km-KH";
        }
        language = lang;
        try {
            showLoading();
            rewards = new ArrayList();
            CardView cardView = findViewById(R.id.card_reward_history);
            LinearLayout linearNoHistory = findViewById(R.id.linear_no_history);
            JSONObject obj = new JSONObject();
            // The request body carries the page number and a fixed page size of 10.
            obj.put(AppConstants.strings[214], page);
            obj.put(AppConstants.strings[215], 10);
            HashMap param = new HashMap();
            param.put(AppConstants.strings[259], lang);
            // Only the language goes into the query string; page and size travel in the JSON body.
            String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[207] + "/" +
                    AppConstants.strings[242] + "/" + AppConstants.strings[213] + "?" + ApiUtils.buildQueryString(param);

            ApiUtils.INSTANCE.postJsonObject(this, url, obj, new ListLoadCallback(this, linearNoHistory, cardView, 24));
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public static final int DEFAULT_OFFSET = 0;


    /**
     * Builds the same body and URL as onCreate, but with the given page and the stored language. A
     * JSONException from put reaches the caller.
     */
    public final void loadPage(int loadPage) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(AppConstants.strings[214], loadPage);
        obj.put(AppConstants.strings[215], 10);
        HashMap param = new HashMap();
        param.put(AppConstants.strings[259], language);
        String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[207] + "/" +
                AppConstants.strings[242] + "/" + AppConstants.strings[213] + "?" + ApiUtils.buildQueryString(param);

        ApiUtils.INSTANCE.postJsonObject(this, url, obj, new ActivityBase(17, this));
    }

    // Refills the shared reward list from the response array; returns null if an entry is malformed.
    public static ArrayList parseRewards(ActivityRewardsHistory activity, JSONArray repObj) {

        try {
            // Cleared first, so the list holds only the entries from this response, not earlier
            // pages.
            activity.rewards.clear();
            for (int i = 0; i < repObj.length(); i++) {
                JSONObject rewardObj = repObj.getJSONObject(i);
                JSONObject rewardInfoObj = rewardObj.getJSONObject(AppConstants.strings[207]);
                // Each entry nests an info object, which in turn holds an item object whose image
                // key is read.
                JSONObject rewardItemObj = rewardInfoObj.getJSONObject(AppConstants.strings[9]);
                RewardHistoryItem item = new RewardHistoryItem();
                // An item object with no keys at all gives an empty image string instead of
                // throwing.
                item.image = rewardItemObj.length() > 0 ?
                        rewardItemObj.getString(AppConstants.strings[24]) : "";
                item.name = rewardInfoObj.getString(AppConstants.strings[35]);
                item.points = rewardInfoObj.getString(AppConstants.strings[208]);
                item.date = rewardObj.getString(AppConstants.strings[246]);
                activity.rewards.add(item);
            }
            // Returns the activity's own list, so callers and the activity share one instance.
            return activity.rewards;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
