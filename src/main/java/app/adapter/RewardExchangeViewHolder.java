/*
 * Caches the icon, reward name, code and exchange card of one reward-exchange row, then applies a
 * font to the whole row. The savings-points activity serves as the Context for the font lookup.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;

public final class RewardExchangeViewHolder extends RecyclerView.ViewHolder {
    public final TextView code;
    public final ImageView icon;
    public final TextView rewardName;
    public final CardView exchangeCard;

    public RewardExchangeViewHolder(View view, ActivitySavingPoints points) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_service);
        this.rewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        this.code = (TextView) view.findViewById(R.id.tv_code);
        this.exchangeCard = (CardView) view.findViewById(R.id.card_exchange_rewards);
        // Passes 3 as the font argument, the same value ServiceRewardViewHolder and
        // SettingViewHolder pass; its meaning is defined by TaggedHolder.
        TaggedHolder.getInstance().applyFontToView(points, view, 3);
    }
}
