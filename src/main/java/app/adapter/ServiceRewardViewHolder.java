/*
 * Caches the icon, reward name, points, background and two cards of one service-reward row, then
 * applies a font to the whole row. It changes no sizes and sets no listeners.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;

public final class ServiceRewardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final LinearLayout background;
    public final TextView points;
    public final TextView rewardName;
    public final CardView card;
    public final CardView rewardsCard;

    public ServiceRewardViewHolder(View view, Context context) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_service);
        this.rewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        this.points = (TextView) view.findViewById(R.id.tv_reward_points);
        // Two separate cards are kept: rewardsCard comes from card_rewards and card from cardView,
        // so the binding adapter can style or attach clicks to each one independently.
        CardView cardView = (CardView) view.findViewById(R.id.card_rewards);
        this.rewardsCard = cardView;
        this.card = (CardView) view.findViewById(R.id.cardView);
        this.background = (LinearLayout) view.findViewById(R.id.linear_bg);
        // The font is applied last, after every lookup, using 3 as the font argument, the same
        // value RewardExchangeViewHolder passes.
        TaggedHolder.getInstance().applyFontToView(context, view, 3);
    }
}
