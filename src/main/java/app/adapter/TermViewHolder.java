/*
 * Holds the single term text of a roadside-screen list row. The ActivityRoadside instance serves
 * as the context when applying the shared font setter to the row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityRoadside;

public final class TermViewHolder extends RecyclerView.ViewHolder {

    public final TextView termText;

    public TermViewHolder(View itemView, ActivityRoadside activityRoadside) {
        super(itemView);
        TaggedHolder.getInstance().applyFontToView(activityRoadside, itemView, 1);
        termText = itemView.findViewById(R.id.tvTerm);
    }

}
