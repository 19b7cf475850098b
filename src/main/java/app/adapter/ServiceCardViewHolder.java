/*
 * Caches the name and card of one service-selection row and, when the holder is built, applies a
 * font to the row and sets the card's height from the screen size.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectService;

public final class ServiceCardViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView name;

    public ServiceCardViewHolder(View view, ActivitySelectService selectService) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(selectService, view, 1);
        this.name = (TextView) view.findViewById(R.id.tvName);
        CardView cardView = (CardView) view.findViewById(R.id.card);
        this.card = cardView;
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        int height = 0;
        try {
            // Scales 180 against the smaller screen dimension, giving a shorter card than the 270
            // used for product banners.
            height = ApiUtils.scaleToScreen(180, ApiUtils.getSmallerScreenDimension(selectService));
        } catch (Exception e) {
            e.getMessage();
        }
        // If scaling threw, height stays 0 and the card collapses to zero height.
        layoutParams.height = height;
    }
}
