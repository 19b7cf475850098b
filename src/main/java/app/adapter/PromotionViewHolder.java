/*
 * Holds one promotion card. The constructor runs the font helper over the row, caches the card,
 * image and caption, and sets the card height from ApiUtils.getDoubleLargeWidth so every promotion
 * tile is the same height.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.ApiUtils;
import com.braretix.fordcambodia.android.R;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView promotionImage;
    public final TextView promotionText;

    public PromotionViewHolder(View view, Context context) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
        this.card = view.findViewById(R.id.card);
        this.promotionImage = view.findViewById(R.id.ivPromotion);
        this.promotionText = view.findViewById(R.id.tvPromotion);
        // Edits the params in place before the first layout pass, so no setLayoutParams call is
        // needed.
        this.card.getLayoutParams().height = ApiUtils.getDoubleLargeWidth(context);
    }
}
