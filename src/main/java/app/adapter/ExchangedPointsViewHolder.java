/*
 * Caches the service-time, earned-points and points text views plus a divider for one
 * exchanged-points row. It sets no sizes, fonts or listeners, leaving all of that to the binding
 * adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class ExchangedPointsViewHolder extends RecyclerView.ViewHolder {
    public final TextView points;
    public final TextView serviceTime;
    public final TextView earnPoints;
    public final View divider;

    public ExchangedPointsViewHolder(View view) {
        super(view);
        this.serviceTime = (TextView) view.findViewById(R.id.tv_service_time);
        this.earnPoints = (TextView) view.findViewById(R.id.tv_earn_points);
        this.points = (TextView) view.findViewById(R.id.tv_points);
        // The divider is found without a cast, so any view type carrying that id works.
        this.divider = view.findViewById(R.id.view);
    }
}
