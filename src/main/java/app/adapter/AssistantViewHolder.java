/*
 * Holds the title, image and card views of one assistant list row, found once when the holder is
 * built so that binding can set them without further lookups.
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

public final class AssistantViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView imageView;
    public final CardView cardView;

    public AssistantViewHolder(final View itemView, Context context) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(context, itemView, 1);

        titleView = itemView.findViewById(R.id.tvTitle);
        imageView = itemView.findViewById(R.id.ivCar);
        cardView = itemView.findViewById(R.id.cardView);
        // The card's height is replaced by the value ApiUtils.getLargeWidth returns for this
        // context, so every row made by this holder gets that same height, whatever the layout
        // declares.
        cardView.getLayoutParams().height = ApiUtils.getLargeWidth(context);
    }

}
