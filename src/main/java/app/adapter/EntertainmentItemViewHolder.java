/*
 * Caches the title, date, container and thumbnail views of one entertainment list row so an
 * adapter can fill them without repeated lookups. On tablets only, it also overrides the card's
 * layout height with ApiUtils.getExtraLargeWidth, giving wider screens a taller card.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;

public final class EntertainmentItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView date;
    public final RelativeLayout container;
    public final ImageView thumbnail;

    public EntertainmentItemViewHolder(View view, Context context) {
        super(view);
        // The card is looked up only so it can be resized and is not kept as a field.
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.date = (TextView) view.findViewById(R.id.tv_date);
        this.container = (RelativeLayout) view.findViewById(R.id.relative);
        this.thumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
        // On phones the card keeps whatever height the layout file gives it.
        if (ApiUtils.isTablet(context)) {
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.height = ApiUtils.getExtraLargeWidth(context);
        }
    }
}
