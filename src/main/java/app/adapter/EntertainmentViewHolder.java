/*
 * Caches the views of one entertainment list row so an adapter can set its title, icon, view and
 * layout without repeated lookups. Each field is found once in the constructor from the inflated
 * row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class EntertainmentViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final View entertainmentView;
    public final ConstraintLayout layout;
    public final ImageView icon;

    public EntertainmentViewHolder(View itemView) {
        super(itemView);

        entertainmentView = itemView.findViewById(R.id.view);
        layout = itemView.findViewById(R.id.constrain);
        titleText = itemView.findViewById(R.id.tv_entertainment);
        icon = itemView.findViewById(R.id.imageView8);
    }

}
