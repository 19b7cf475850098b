/*
 * Caches the phone, title and card views of one roadside-contact row and applies a font to the
 * row. The contact text and click handling are filled in by RoadsideTermAdapter.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityRoadside;

public final class RoadsideViewHolder extends RecyclerView.ViewHolder {
    public final TextView phone;
    public final TextView title;
    public final CardView card;

    public RoadsideViewHolder(View view, ActivityRoadside roadside) {
        super(view);
        // Passes the activity as the Context and 1 as the font argument, matching the other
        // service-style rows.
        TaggedHolder.getInstance().applyFontToView(roadside, view, 1);
        this.phone = (TextView) view.findViewById(R.id.tvPhone);
        this.title = (TextView) view.findViewById(R.id.tvTitle);
        this.card = (CardView) view.findViewById(R.id.card);
    }
}
