/*
 * Discount-partners screen. onCreate sets up the header and sends a POST with an empty JSON body.
 * ListLoadCallback (number 20) receives the response together with the empty-state TextView and
 * the partners RecyclerView. The static bindSavingPoints fills a loyalty-card view from a JSON
 * object. It picks colours and star icons by the tier title, fills the points and expiry lines,
 * and sets a progress bar to the percentage of points earned toward the next tier.
 * PartnersClickListener is built with 0 for the back arrow, 1 for the terms text and 2 for the
 * card container.
 */
package com.braretix.fordcambodia.android.activity;

import callback.ListLoadCallback;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.braretix.fordcambodia.android.R;
import com.skydoves.progressview.ProgressView;

import app.time.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Date;

import app.click.PartnersClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.AppConstants;
import app.util2.ApiUtils;

public class ActivityDiscountPartners extends ActivityController {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_partners);

        // Apply status bar and window style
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

        imgBack.setOnClickListener(new PartnersClickListener(this, 0));

        imgFord.setVisibility(View.GONE);
        imgSea.setVisibility(View.GONE);

        txtTitle.setText(getString(R.string.home_discount_partner));

        TextView txtTerm = findViewById(R.id.tv_term);
        txtTerm.setOnClickListener(new PartnersClickListener(this, 1));

        TaggedHolder taggedHolder = TaggedHolder.getInstance();
        // Only the title gets the font here. Other screens apply it to the whole content root.
        taggedHolder.applyFontToView(this, txtTitle, 1);

        // Load discount partners data
        try {
            showLoading();

            TextView txtNoData = findViewById(R.id.tv_noContent);
            RecyclerView recycler = findViewById(R.id.recycle_partnership);

            // The path is strings[202] + "/" + strings[203] + strings[206] + "/" + strings[247].
            // This uses a different base, index 202, from the screens built on strings[0] and
            // strings[1].
            String url = AppConstants.strings[202] + "/"
                    + AppConstants.strings[203] + AppConstants.strings[206] + "/"
                    + AppConstants.strings[247];

            // Send the request with an empty JSON body
            ApiUtils.INSTANCE.postJsonObject(this, url, new JSONObject(), new ListLoadCallback(this, txtNoData, recycler, 20));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Does nothing when the field under strings[216] is empty; otherwise rebuilds the card view
     * from scratch.
     */
    public static void bindSavingPoints(ActivityDiscountPartners activity, JSONObject json) throws ParseException, JSONException {
        // The check uses getString, which throws JSONException when the key is missing altogether.
        // The exception, like ParseException, goes to the caller.
        if (!json.getString(AppConstants.strings[216]).isEmpty()) {

            FrameLayout savingPointLayout = activity.findViewById(R.id.container_saving_points);
            // Clearing first means calling this again replaces the card instead of stacking a
            // second one.
            savingPointLayout.removeAllViews();

            // Inflating with attachToRoot false and then calling addView attaches the card exactly
            // once, with the container's layout params.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_saving_points_lv, savingPointLayout, false);
            savingPointLayout.addView(view);

            // The click listener is set on the container, so a tap anywhere on the card is caught.
            savingPointLayout.setOnClickListener(new PartnersClickListener(activity, 2));

            ProgressView progressView = view.findViewById(R.id.progressView);

            JSONObject currentUserData = json.getJSONObject(AppConstants.strings[219]);
            JSONObject nextLevelData = json.getJSONObject(AppConstants.strings[220]);

            ImageView ivStar = view.findViewById(R.id.iv_star);
            ImageView ivStartStar = view.findViewById(R.id.iv_start_star);
            ImageView ivEndStar = view.findViewById(R.id.iv_end_star);

            TextView lblCardHolder = view.findViewById(R.id.card_holder);
            TextView tvCardHolder = view.findViewById(R.id.tv_card_holder);
            TextView tvTotalPoints = view.findViewById(R.id.tv_total_points);
            TextView tvAmountProgress = view.findViewById(R.id.tv_amount_progress);
            TextView tvExpiredDate = view.findViewById(R.id.tv_expired_date);
            TextView tvCardType = view.findViewById(R.id.tv_card_type);

            ConstraintLayout linearBg = view.findViewById(R.id.linear_bg);

            String userTitle = currentUserData.getString(AppConstants.strings[35]);

            TextView tvLvTitle = view.findViewById(R.id.tv_lv);

            // Silver switches the text to black on a silver background. Gold and Platinum change
            // the background and the left two stars. Any other title keeps the layout's default
            // look.
            switch (userTitle) {

                case "Silver":
                    tvExpiredDate.setTextColor(activity.getResources().getColor(R.color.black));
                    tvCardHolder.setTextColor(activity.getResources().getColor(R.color.black));
                    tvTotalPoints.setTextColor(activity.getResources().getColor(R.color.black));
                    lblCardHolder.setTextColor(activity.getResources().getColor(R.color.black));
                    tvLvTitle.setTextColor(activity.getResources().getColor(R.color.black));
                    tvCardType.setTextColor(activity.getResources().getColor(R.color.black));
                    linearBg.setBackground(activity.getResources().getDrawable(R.drawable.card_silver_bg));
                    break;

                case "Gold":
                    linearBg.setBackground(activity.getResources().getDrawable(R.drawable.card_gold_bg));

                    ivStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
                    ivStartStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
                    break;

                case "Platinum":
                    linearBg.setBackground(activity.getResources().getDrawable(R.drawable.card_platinum_bg));

                    ivStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));
                    ivStartStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));
                    break;

            }

            tvLvTitle.setText(userTitle);

            // The next tier's title is read from the same key, strings[35], inside the
            // strings[220] object.
            String nextUserTitle = nextLevelData.getString(AppConstants.strings[35]);
            // The end star shows the next title when it is Gold or Platinum.
            if (nextUserTitle.equals("Gold")) {
                ivEndStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gold_star));
            } else if (nextUserTitle.equals("Platinum")) {
                ivEndStar.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_diamond_star));
            }

            // Produces text such as "You have 150 points", with the words taken from resources and
            // the number taken from strings[218].
            tvTotalPoints.setText(activity.getString(R.string.you_have) + " " + json.getString(AppConstants.strings[218]) + " " + activity.getString(R.string.points));

            lblCardHolder.setText(json.getString(AppConstants.strings[216]));
            tvCardHolder.setText(json.getString(AppConstants.strings[226]));
            // Shows progress as "current / next-tier target", for example "150 / 500".
            tvAmountProgress.setText(json.getString(AppConstants.strings[221]) + " / " + nextLevelData.getString(AppConstants.strings[208]));

            String dbDateTime = json.getString(AppConstants.strings[223]);
            String date = "";
            // On API levels below 26, or when the date is empty, date stays "" and the expiry
            // line is left empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!dbDateTime.isEmpty()) {
                    // ZonedDateTime.parse needs ISO-8601 text with an offset or zone. The instant
                    // is then moved to DateTimeUtils' default zone before formatting.
                    date = ZonedDateTime.parse(dbDateTime)
                            .withZoneSameInstant(DateTimeUtils.defaultZone())
                            .format(DateTimeUtils.displayFormatter());
                }
            }
            String expiredText = activity.getString(R.string.expired_date);
            if (!date.isEmpty()) {
                // The text from displayFormatter is parsed back with "yyyy-MM-dd HH:mm:ss". The
                // two patterns must agree, or ParseException reaches the caller. The result is
                // then re-rendered as MM/dd/yyyy.
                Date boughtDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
                String convertedDate = new SimpleDateFormat("MM/dd/yyyy").format(boughtDate);
                tvExpiredDate.setText(expiredText + " " + convertedDate);
            }

            progressView.progressAnimate();

            // Integer arithmetic truncates. With 150 points and a target of 500, 150 * 100 / 500 =
            // 30. With 499 and 500 it gives 99. A target of 0 throws ArithmeticException.
            int progressVal = (((json.getInt(AppConstants.strings[221]) * 100) / nextLevelData.getInt(AppConstants.strings[208])));

            progressView.setProgress(progressVal);

        }
    }
}
