/*
 * Caches the time text, its layout and the card of one time-slot row, and fixes the card's width
 * from the screen size when the holder is built.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;

public final class TimeViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeText;
    public final LinearLayout timeLayout;
    public final CardView card;

    public TimeViewHolder(final View itemView, ActivitySelectTime activity) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(activity, itemView, 1);

        card = itemView.findViewById(R.id.card);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        int width = 0;
        try {
            // The width is ApiUtils.scaleToScreen applied to 170 and the smaller screen dimension.
            // If either call throws, width stays 0, and that 0 is still written to the card.
            int percent = 170;
            int scaleForScreen = ApiUtils.scaleToScreen(percent,
                    ApiUtils.getSmallerScreenDimension(activity));
            width = scaleForScreen;
        } catch (Exception ex) {
            ex.getMessage();
        }
        params.width = width;

        timeText = itemView.findViewById(R.id.tvTime);
        timeLayout = itemView.findViewById(R.id.linearTime);
    }
}
