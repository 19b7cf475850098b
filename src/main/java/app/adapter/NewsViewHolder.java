/*
 * Caches the card, title, description and date views of one news row. It then applies the shared
 * font helper to the whole row, after the lookups rather than before as most holders here do.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView dateText;
    public final TextView descText;
    public final TextView titleText;

    public NewsViewHolder(View view, Context context) {
        super(view);
        this.card = view.findViewById(R.id.card);
        this.titleText = view.findViewById(R.id.tvTitle);
        this.descText = view.findViewById(R.id.tvDesc);
        this.dateText = view.findViewById(R.id.tvDate);
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
    }
}
