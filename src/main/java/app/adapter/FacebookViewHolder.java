/*
 * Caches the single Facebook icon view of one list row for the adapter that binds it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class FacebookViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;

    public FacebookViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_fb);
    }
}
