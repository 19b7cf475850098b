/*
 * Shows one reward's detail. onCreate takes the reward id from the intent's map extra, picks a
 * language code and posts a JSON body to a composed URL with a CallbackDispatcher callback. The
 * static bindReward fills the views from the result object. It sets the reserve button's state in
 * two passes: first from the insufficient-points message, then from the already-reserved flag in
 * the intent, which overrides the first. onActivityResult passes a successful result for request
 * code 17 on to this screen's caller and closes it.
 */
package com.braretix.fordcambodia.android.activity;

import static app.util2.AppConstants.strings;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.braretix.fordcambodia.android.R;

import app.dispatch2.CallbackDispatcher;

import io.noties.markwon.Markwon;

import java.util.HashMap;

import app.click.RewardsDetailListener;
import app.click.RewardsBulletPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public class ActivityRewardsDetail extends ActivityController {

    public static final int DEFAULT_INDEX = 0;
    public Button reserveButton;
    /**
     * rewardId is set by onCreate from the intent map, while rewardName and rewardPoints are set
     * by bindReward from the reward object.
     */
    public String rewardId, rewardName,rewardPoints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_detail);
        AppConstants.setStatusBarColor(this,R.color.white);
        AppConstants.setLightStatusBar(this);

        TextView mTitle = findViewById(R.id.tv_title);
        ImageView ivFord = findViewById(R.id.iv_ford);
        ImageView ivSearch = findViewById(R.id.iv_search);

        // back_arrow
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageDrawable(getResources().getDrawable(R.drawable.img_arrow));
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        ivBack.setOnClickListener(v -> finish());

        ivFord.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.reward_detail));
        TaggedHolder.getInstance().applyFontToView(this, mTitle,1);
        reserveButton = findViewById(R.id.btn_reverse);
        this.rewardId = (String) getMapExtra().get(strings[7]);

        // get request server url
        try {
            showLoading();
            String language = ApiUtils.readDecryptedFile(this, strings[6]);
            // An empty stored language falls back to "en"; otherwise the file is read again and
            // its value is used. "km" is widened to "km-KH", so a stored "km" is sent as km-KH
            // while "en" passes unchanged.
            String fetchLanguage = (language.isEmpty()) ? "en" : ApiUtils.readDecryptedFile(this, strings[6]);
            if(fetchLanguage.equals("km")) fetchLanguage = "km-KH";

            JSONObject body = new JSONObject();
            body.put(strings[239], rewardId);
            HashMap<String, String> parameter = new HashMap<>();
            parameter.put(strings[259],fetchLanguage);
            // The URL is strings[202], a slash, strings[203] joined to strings[207], another
            // slash, strings[238], then the language query built from the parameter map. The
            // reward id travels in the JSON body, not in the query.
            String url = strings[202] +
                    "/" +
                    strings[203]+strings[207]+ "/" +strings[238] + "?" + ApiUtils.buildQueryString(parameter);

            ApiUtils.INSTANCE.postJsonObject(this, url, body, new CallbackDispatcher(16,this));

        } catch(Exception e){
            e.getMessage();
        }
    }

    /**
     * Throws JSONException to its caller when a key it reads is missing; the strings[207] reward
     * object and the strings[238] redeem object are both read with getJSONObject.
     */
    public static void bindReward(ActivityRewardsDetail my, JSONObject result) throws JSONException {
        LinearLayout notEnoughLayout = my.findViewById(R.id.linear_not_enough_points);
        TextView notEnoughText = my.findViewById(R.id.tv_insufficient_point);

        // Reward Item
        JSONObject product = result.getJSONObject(strings[207]);
        // An empty reward object skips all reward binding, including the reserve button's click
        // listener, but the redeem and contact text below is still rendered.
        if(product.length() > 0){
            // redeem button
            JSONObject image = product.getJSONObject(strings[9]);
            my.reserveButton.setOnClickListener(new RewardsDetailListener(my, 1));

            TextView tvRewardName = my.findViewById(R.id.tv_reward_name);
            TextView tvRewardPoints = my.findViewById(R.id.tv_reward_points);
            my.rewardName = product.getString(strings[35]);
            my.rewardPoints = product.getString(strings[208]);
            tvRewardName.setText(my.rewardName);
            tvRewardPoints.setText(my.rewardPoints +" "+my.getString(R.string.points));

            // Get not enough message
            String insufficientMessage = result.getString(strings[240]);
            //------------------------ display image -------------------------//
            ImageView rewardImage = my.findViewById(R.id.iv_reward);
            // The image path is appended to strings[202], the same base that starts the request
            // URL in onCreate. Nothing is loaded when the image object is empty.
            if (image.length() > 0) Glide.with(my)
                    .load(strings[202] + image.getString(strings[24]))
                    .centerCrop()
                    .dontAnimate()
                    .into(rewardImage);

            // if not enough points, the button is disabled.
            if(insufficientMessage.isEmpty())
                notEnoughLayout.setVisibility(View.GONE);
            else {
                notEnoughLayout.setVisibility(View.VISIBLE);
                notEnoughText.setText(insufficientMessage);

                // disable click
                my.reserveButton.setEnabled(false);
                // Besides being disabled, the button gets the button_round_end background and 0.6
                // alpha.
                my.reserveButton.setBackground(my.getResources().getDrawable(R.drawable.button_round_end));

                // set opacity visibility
                my.reserveButton.setAlpha(0.6f);
            }
        }

        //--------------- for redeem process & contact info -------------//
        TextView redeemTxt = my.findViewById(R.id.tv_redeem_process);
        TextView contactTxt = my.findViewById(R.id.tv_contact_info);
        JSONObject redeemInfo = result.getJSONObject(strings[238]);
        // render Markdown
        Markwon markwon = Markwon.builder(my)
                .usePlugin(new RewardsBulletPlugin())
                .build();
        // Both texts are rendered as Markdown by one Markwon instance with RewardsBulletPlugin,
        // from the strings[228] and strings[229] fields of the redeem object.
        markwon.setMarkdown(redeemTxt, redeemInfo.getString(strings[228]));
        markwon.setMarkdown(contactTxt, redeemInfo.getString(strings[229]));

        //-------------------- already reserved view --------------------//
        LinearLayout redeemLayout = my.findViewById(R.id.linear_redeem);
        TextView youHaveRedeemTitle = my.findViewById(R.id.tv_redeem_name);
        TextView showRedeemCode = my.findViewById(R.id.tv_redeem_code);
        // The reserved state comes from the intent map, not from the server result, and only the
        // exact string "1" counts as reserved.
        String isReward = (String) my.getMapExtra().get(strings[245]);

        if(isReward.equals("1")){
            // This runs after the points check above, so an already-reserved reward hides the
            // not-enough message even if one was shown. The reserve button is hidden whatever its
            // enabled state, and the name and code shown come from the intent map.
            notEnoughLayout.setVisibility(View.GONE);
            redeemLayout.setVisibility(View.VISIBLE);
            youHaveRedeemTitle.setText(String.format("%s %s", my.getString(R.string.you_have_reserved),
                    my.getMapExtra().get(strings[35])));
            showRedeemCode.setText(String.format(": %s", my.getMapExtra().get(strings[224])));

            // hide reserve button
            my.reserveButton.setVisibility(View.GONE);
        }else{
            redeemLayout.setVisibility(View.GONE);
            // Making the button visible here does not undo the disabled state set when points were
            // insufficient.
            my.reserveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the "map" extra as a HashMap, or null when the intent or the extra is missing or the
     * value is not a HashMap.
     */
    public final HashMap getMapExtra(){
        Intent intent = getIntent();
        if (intent != null) {
            try {
                return (HashMap<String, String>) intent.getSerializableExtra("map");
            } catch (Exception e){
                e.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 17 with RESULT_OK is handled. setResult passes RESULT_OK on before
        // finish, so this screen's caller also sees success, and the close uses a fade transition.
        if(requestCode == 17){
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK);
                try {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }catch(Exception e){
                    e.getMessage();
                }
            }
        }
    }
}
