/*
 * Holds one connected-car card. The constructor styles the row through the shared font helper,
 * caches the card, car image and title, and sets the image height from ApiUtils so every row's
 * picture is the same height.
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

public final class ConnectCarViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView carImage;
    public final TextView titleText;

    public ConnectCarViewHolder(View view, Context context) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
        this.card = view.findViewById(R.id.cardView);
        this.carImage = view.findViewById(R.id.ivCar);
        this.titleText = view.findViewById(R.id.tv_title);
        // Changes the existing params object in place without calling setLayoutParams; this takes
        // effect because the row is only laid out after the holder is built.
        this.carImage.getLayoutParams().height = ApiUtils.getLargeWidth(context);
    }
}
