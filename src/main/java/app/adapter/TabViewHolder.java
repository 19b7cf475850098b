/*
 * Holds the single tab text view of a row built for an ActivityController, after running
 * TaggedHolder's applyFontToView with mode 1 on the whole row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final TextView tabText;

    public TabViewHolder(final View itemView, ActivityController activity) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(activity, itemView, 1);

        tabText = itemView.findViewById(R.id.tab);
    }
}
