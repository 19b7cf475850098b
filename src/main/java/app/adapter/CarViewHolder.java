/*
 * Caches the views of one car row (its card, two images and four text views), found by id once
 * when the holder is created so that a binding adapter can fill them directly.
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

public final class CarViewHolder extends RecyclerView.ViewHolder {
    public final CardView carCard;
    public final ImageView carImage;
    public final ImageView moreImage;
    public final TextView modelText;
    public final TextView yearText;
    public final TextView plateText;
    public final TextView notShowText;

    public CarViewHolder(final View itemView, Context context) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(context, itemView, 1);

        moreImage = itemView.findViewById(R.id.iv_more);
        carCard = itemView.findViewById(R.id.cardcar);
        carImage = itemView.findViewById(R.id.ivCar);
        // Only the car image is resized here: its height is set from ApiUtils.getSmallWidth and
        // overrides the layout's value. The text views that follow keep their layout sizes.
        carImage.getLayoutParams().height = ApiUtils.getSmallWidth(context);
        modelText = itemView.findViewById(R.id.tvModel);
        yearText = itemView.findViewById(R.id.tvYear);
        plateText = itemView.findViewById(R.id.tvPlate);
        notShowText = itemView.findViewById(R.id.tvNotShow);
    }
}
