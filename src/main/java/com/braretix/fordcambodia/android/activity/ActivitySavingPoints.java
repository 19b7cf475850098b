/*
 * Shows a points screen. It sets up the header, a terms link, a rewards history card and several
 * rows that open other screens, then loads the points data. `loadSavingPoints` posts an empty JSON
 * body with a language query parameter and hands the response to a `ListLoadCallback`, together
 * with the no-content text and the reward list. The two static methods take the activity and parts
 * of a response and fill the exchange rewards row and the points card. Screens started for results
 * with request codes 11 and 12 lead to a reload when they return `RESULT_OK`.
 */
package com.braretix.fordcambodia.android.activity;

import callback.ListLoadCallback;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;
import com.skydoves.progressview.ProgressView;

import app.time.DateTimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.HashMap;

import app.adapter.MultiTypeAdapter;
import app.click.SavingPointsClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivitySavingPoints extends ActivityController {

    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_points);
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
        tvTitle.setText(getString(R.string.home_saving_point));

        ((TextView) findViewById(R.id.tv_term)).setOnClickListener(v -> startActivity(new Intent(this, ActivityContent.class)
                .putExtra(AppConstants.strings[88], Utils.getContentMap(AppConstants.strings[128]))));

        TaggedHolder.getInstance().applyFontToView(this, tvTitle, 1);

        // The request starts before the click handlers below are attached.
        loadSavingPoints();
        ((CardView) findViewById(R.id.card_reward_history)).setOnClickListener(v -> {
            startActivity(new Intent(this, ActivityRewardsHistory.class));
        });


        ((LinearLayout) findViewById(R.id.linear_scan)).setOnClickListener(v -> {
            // Request code 11 is the one onActivityResult reloads on.
            startActivityForResult(new Intent(this, ActivityRewardsQrScan.class), 11);
        });
        // The same listener class serves three rows, told apart by the codes 1, 3 and 4.
        findViewById(R.id.linear_how_to_earn).setOnClickListener(new SavingPointsClickListener(this, 1));
        findViewById(R.id.linear_scan_receipt).setOnClickListener(new SavingPointsClickListener(this, 3));
        findViewById(R.id.linear_earn_history).setOnClickListener(new SavingPointsClickListener(this, 4));
    }

    /**
     * Called from onCreate and again after a successful result, so every call sends a fresh
     * request through a new ListLoadCallback with code 25.
     */
    public final void loadSavingPoints() {
        try {
            showLoading();
            TextView tvNoContent = findViewById(R.id.tv_noContent);
            RecyclerView recycleView = findViewById(R.id.recycle_reward);
            // Same language rule as the rewards history screen: an empty file gives "en", and "km"
            // becomes "km-KH".
            String lang = ApiUtils.readDecryptedFile(this, AppConstants.strings[6]).isEmpty() ? "en" : ApiUtils.readDecryptedFile(this, AppConstants.strings[6]);

            if (lang.equals("km")) {
                lang = "km-KH";
            }
            HashMap param = new HashMap();
            param.put(AppConstants.strings[259], lang);
            String url = AppConstants.strings[202] + "/" + AppConstants.strings[203] + AppConstants.strings[206] + "/" +
                    AppConstants.strings[207] + "?" + ApiUtils.buildQueryString(param);

            // The body is an empty JSON object; only the query string carries data.
            JSONObject postObj = new JSONObject();
            ApiUtils.INSTANCE.postJsonObject(this, url, postObj, new ListLoadCallback(this, tvNoContent, recycleView, 25));

        } catch (Exception e) {
            e.getMessage();
            hideLoading();
        }
    }

    /**
     * Does nothing for an empty array, so the exchange section keeps its layout visibility.
     * Otherwise it shows the section and fills a horizontal list.
     */
    public static void showExchangeRewards(ActivitySavingPoints activity, JSONArray allReward) {

        if (allReward.length() > 0) {
            LinearLayout linearExchangeReward = activity.findViewById(R.id.linear_exchange_rewards);
            linearExchangeReward.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

            RecyclerView recyclerView = activity.findViewById(R.id.recycle_exchange_reward);
            MultiTypeAdapter exchangeAdapter = new MultiTypeAdapter(activity, allReward, item -> {
                // Tapping an item starts the scan screen with the item as a Serializable extra and
                // request code 12, which onActivityResult also reloads on. The lambda's return
                // value is null.
                activity.startActivityForResult(new Intent(activity, ActivityRewardsQrScan.class)
                        .putExtra(AppConstants.strings[9], (Serializable) item), 12);
                return null;
            }, 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(exchangeAdapter);
        }
    }

    /**
     * Builds the card only when the value under strings[216] is non-empty; otherwise the container
     * is left as it is. Missing keys throw JSONException, and a bad date throws ParseException,
     * both to the caller.
     */
    public static void showSavingPointsCard(ActivitySavingPoints activity, JSONObject resObj) throws ParseException, JSONException {

        if (!resObj.getString(AppConstants.strings[216]).isEmpty()) {
            FrameLayout frameContainer = activity.findViewById(R.id.container_saving_points);
            // Clearing first stops repeated reloads from stacking several cards in the container.
            frameContainer.removeAllViews();

            View savingPointsCard = LayoutInflater.from(activity).inflate(R.layout.layout_saving_points_lv,
                    frameContainer, false);

            frameContainer.addView(savingPointsCard);
            // The click listener sits on the container, so a tap anywhere on the card opens
            // ActivityEditProfile.
            frameContainer.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, ActivityEditProfile.class));
            });

            ProgressView progressBar = savingPointsCard.findViewById(R.id.progressView);
            JSONObject currentLevel = resObj.getJSONObject(AppConstants.strings[219]);
            JSONObject nextLevel = resObj.getJSONObject(AppConstants.strings[220]);
            ImageView ivStar = savingPointsCard.findViewById(R.id.iv_star),
                    ivStartStar = savingPointsCard.findViewById(R.id.iv_start_star),
                    ivEndStar = savingPointsCard.findViewById(R.id.iv_end_star);

            TextView tvCardHolder = savingPointsCard.findViewById(R.id.card_holder),
                    tvUser = savingPointsCard.findViewById(R.id.tv_card_holder),
                    tvTotalPoints = savingPointsCard.findViewById(R.id.tv_total_points),
                    tvAmountProgress = savingPointsCard.findViewById(R.id.tv_amount_progress),
                    tvExpiredDate = savingPointsCard.findViewById(R.id.tv_expired_date),
                    tvCardType = savingPointsCard.findViewById(R.id.tv_card_type);
            ConstraintLayout linearCard = savingPointsCard.findViewById(R.id.linear_bg);

            String currentCardColor = currentLevel.getString(AppConstants.strings[35]);
            TextView tvCardLevel = savingPointsCard.findViewById(R.id.tv_lv);
            // "Silver" sets the background and turns six text views black. "Gold" and "Platinum"
            // set a background and star images but keep the default text colours. Any other name
            // leaves the layout's defaults.
            switch (currentCardColor) {
                case "Silver":
                    linearCard.setBackground(activity.getResources().getDrawable(R.drawable.card_silver_bg));
                    tvCardLevel.setTextColor(activity.getResources().getColor(R.color.black));
                    tvCardHolder.setTextColor(activity.getResources().getColor(R.color.black));
                    tvTotalPoints.setTextColor(activity.getResources().getColor(R.color.black));
                    tvUser.setTextColor(activity.getResources().getColor(R.color.black));
                    tvCardType.setTextColor(activity.getResources().getColor(R.color.black));
                    tvExpiredDate.setTextColor(activity.getResources().getColor(R.color.black));
                    break;
                case "Gold":
                    linearCard.setBackground(activity.getResources().getDrawable(R.drawable.card_gold_bg));
                    ivStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
                    ivStartStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
                    break;
                case "Platinum":
                    linearCard.setBackground(activity.getResources().getDrawable(R.drawable.card_platinum_bg));
                    ivStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));
                    ivStartStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));
                    break;
            }
            // The level name is shown exactly as received, whichever branch ran.
            tvCardLevel.setText(currentCardColor);

            // The end star follows the next level when it is Gold or Platinum; in other cases it
            // keeps its default image.
            if (nextLevel.getString(AppConstants.strings[35]).equals("Gold"))
                ivEndStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
            else if (nextLevel.getString(AppConstants.strings[35]).equals("Platinum"))
                ivEndStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));


            // Example: with 350 under strings[218], the text reads "You have 350 points" in the
            // current locale's strings.
            tvTotalPoints.setText(activity.getString(R.string.you_have) + " " + resObj.getString(AppConstants.strings[218]) + " " + activity.getString(R.string.points));
            tvCardHolder.setText(resObj.getString(AppConstants.strings[216]));
            tvUser.setText(resObj.getString(AppConstants.strings[226]));
            // Shows current points against the next level's threshold; for example, 350 and 1000
            // give "350 / 1000".
            tvAmountProgress.setText(resObj.getString(AppConstants.strings[221]) + " / " +
                    nextLevel.getString(AppConstants.strings[208]));

            String expiredDate = resObj.getString(AppConstants.strings[223]);
            // On API 26 or later with a non-empty value, the zoned date-time is converted to the
            // default zone and formatted; on older devices, or with an empty value, the result is
            // "".
            String gmtDate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !expiredDate.isEmpty() ? ZonedDateTime.parse(expiredDate)
                    .withZoneSameInstant(DateTimeUtils.defaultZone()).
                            format(DateTimeUtils.displayFormatter()) : "";

            String formattedDate = activity.getString(R.string.expired_date);
            // An empty gmtDate (older devices, or no expiry date) leaves the expiry line empty;
            // parsing it would throw and leave the card and the lists unfilled.
            if (!gmtDate.isEmpty()) {
                // Re-parsing needs the display formatter's output to match "yyyy-MM-dd HH:mm:ss";
                // otherwise ParseException escapes and the progress below is never set.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(gmtDate);
                SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
                tvExpiredDate.setText(formattedDate + " " + fmt.format(date));
            }
            // The animation is started before the value is set, so the bar animates towards the
            // new progress.
            progressBar.progressAnimate();
            // Integer percent: 350 * 100 / 1000 gives 35. A zero threshold throws
            // ArithmeticException to the caller.
            progressBar.setProgress((resObj.getInt(AppConstants.strings[221]) * 100) /
                    nextLevel.getInt(AppConstants.strings[208]));
        }

    }

    /**
     * Both request codes reload the same data. Other codes, or results that are not OK, change
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12 && resultCode == RESULT_OK) {
            loadSavingPoints();
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            loadSavingPoints();
        }
    }
}
