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
 * Service tile with a gradient overlay; sized like EntertainmentTileViewHolder.
 */
public final class GradientServiceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View gradient;
    public final TextView label;

    public GradientServiceViewHolder(View view, Context context) {
        super(view);
        // Font style 1 matches the other service tiles so the two tile kinds look alike.
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
        this.icon = (ImageView) view.findViewById(R.id.iv_service);
        CardView cardView = (CardView) view.findViewById(R.id.card);
        this.gradient = view.findViewById(R.id.gradient);
        this.label = (TextView) view.findViewById(R.id.tv_service);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // Height comes from getLargeWidth, the same value EntertainmentTileViewHolder uses for its
        // tiles of the same item_service layout.
        layoutParams.height = ApiUtils.getLargeWidth(context);
    }
}
