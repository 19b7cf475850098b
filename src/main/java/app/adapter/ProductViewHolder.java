/*
 * Holds the views of one product card so an adapter can fill in its two name texts, code, price
 * and accessory image. The constructor first applies the shared font setter to the whole row, then
 * looks up each view once.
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

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView enNameText;
    public final TextView kmNameText;
    public final TextView codeText;
    public final TextView priceText;
    public final ImageView accessoryIcon;

    public ProductViewHolder(View itemView, Context context) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(context, itemView, 1);
        card = itemView.findViewById(R.id.card);
        enNameText = itemView.findViewById(R.id.tvEnName);
        kmNameText = itemView.findViewById(R.id.tvKmName);
        codeText = itemView.findViewById(R.id.tvCode);
        priceText = itemView.findViewById(R.id.tvPrice);
        accessoryIcon = itemView.findViewById(R.id.ivAccessory);
        // Replaces the card's layout height with a value computed from the context, so the height
        // follows the device rather than the row layout. This must run after the card lookup
        // above.
        card.getLayoutParams().height = ApiUtils.getDoubleLargeWidth(context);
    }

}
