/*
 * Caches the reward name, date, points, divider and image of one reward-history row so the adapter
 * can fill them by field. It sets no sizes, fonts or listeners.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class RewardHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView rewardName;
    public final TextView date;
    public final TextView points;
    public final View divider;
    public final ImageView image;

    public RewardHistoryViewHolder(View view) {
        super(view);
        this.rewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        this.date = (TextView) view.findViewById(R.id.tv_date);
        this.points = (TextView) view.findViewById(R.id.tv_reward_points);
        this.divider = view.findViewById(R.id.view);
        // The image uses the layout id imageView8, so renaming that id in the layout requires
        // changing this lookup too.
        this.image = (ImageView) view.findViewById(R.id.imageView8);
    }
}
