/*
 * Caches the card and five text views (issue, mileage, date, status and booking) of one vehicle
 * history row, built for an ActivityVehicleHistory.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;

public final class VehicleHistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView dateText;
    public final TextView issueText;
    public final CardView card;
    public final TextView mileageText;
    public final TextView bookingText;
    public final TextView statusText;

    public VehicleHistoryViewHolder(final View itemView, ActivityVehicleHistory activity) {
        super(itemView);

        // applyFontToView runs with mode 1 on the whole row before the child views are looked up,
        // as in the other activity-typed holders here.
        TaggedHolder.getInstance().applyFontToView(activity, itemView, 1);

        issueText = itemView.findViewById(R.id.tvIssue);
        mileageText = itemView.findViewById(R.id.tvMileage);
        dateText = itemView.findViewById(R.id.tvDate);
        statusText = itemView.findViewById(R.id.tvStatus);
        bookingText = itemView.findViewById(R.id.tvBooking);
        card = itemView.findViewById(R.id.card);
    }

}
