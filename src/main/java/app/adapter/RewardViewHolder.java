/*
 * Caches the icon, name, discount and card views of one reward row. It then passes the whole row
 * to the shared font helper with mode 3, as CategoryViewHolder does, instead of the mode 1 most
 * other holders pass.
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

public final class RewardViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView discountText;
    public final ImageView iconImage;
    public final TextView nameText;

    public RewardViewHolder(View view, Context context) {
        super(view);
        this.iconImage = view.findViewById(R.id.iv_service);
        this.nameText = view.findViewById(R.id.tv_reward_name);
        this.card = view.findViewById(R.id.card_partnership);
        this.discountText = view.findViewById(R.id.tv_discount);
        TaggedHolder.getInstance().applyFontToView(context, view, 3);
    }
}
