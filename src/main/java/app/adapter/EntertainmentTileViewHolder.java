/*
 * Caches the icon and label of one entertainment tile and, when the holder is built, applies a
 * font to the whole tile through TaggedHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;

/**
 * Entertainment group tile (item_service layout) whose card height is set from the screen, not
 * the layout.
 */
public final class EntertainmentTileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public EntertainmentTileViewHolder(View view, Context context) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_service);
        this.label = (TextView) view.findViewById(R.id.tv_service);
        CardView cardView = (CardView) view.findViewById(R.id.card);
        // Passes 1 as the font argument, the same value RoadsideViewHolder and
        // ServiceCardViewHolder pass; what the value selects is decided inside TaggedHolder.
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.height = ApiUtils.getLargeWidth(context);
    }
}
