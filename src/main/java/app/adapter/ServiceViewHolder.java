/*
 * Caches the service image, reward name text and instruction card of one service row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;

public final class ServiceViewHolder extends RecyclerView.ViewHolder{

    public final TextView rewardName;
    public final ImageView serviceImage;
    public final CardView instructionCard;

    public ServiceViewHolder(final View itemView, Context context) {
        super(itemView);
        serviceImage = itemView.findViewById(R.id.iv_service);
        rewardName = itemView.findViewById(R.id.tv_reward_name);
        instructionCard = itemView.findViewById(R.id.card_instruction);

        // Unlike the other holders here, this one passes mode 3 and calls applyFontToView only
        // after its views have been looked up.
        TaggedHolder.getInstance().applyFontToView(context, itemView, 3);
    }
}
