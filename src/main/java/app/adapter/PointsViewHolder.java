/*
 * Caches the four views of one points row (the service-time, earned-points and points texts, plus
 * a divider view). It applies no font styling, so text appearance comes from the layout.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class PointsViewHolder extends RecyclerView.ViewHolder {
    public final TextView earnPointsText;
    public final TextView pointsText;
    public final TextView serviceTimeText;
    public final View divider;

    public PointsViewHolder(View view) {
        super(view);
        this.serviceTimeText = view.findViewById(R.id.tv_service_time);
        this.earnPointsText = view.findViewById(R.id.tv_earn_points);
        this.pointsText = view.findViewById(R.id.tv_points);
        this.divider = view.findViewById(R.id.view);
    }
}
