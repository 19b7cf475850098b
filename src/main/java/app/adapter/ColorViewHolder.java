/*
 * Caches the three views of one color swatch row: the tinted color image, the check mark for the
 * selected swatch, and the clickable layout that ColorAdapter attaches its listener to.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final ImageView colorImage;
    public final LinearLayout colorLine;

    public ColorViewHolder(View view) {
        super(view);
        this.checkIcon = view.findViewById(R.id.img_check);
        this.colorImage = view.findViewById(R.id.img_color);
        this.colorLine = view.findViewById(R.id.lineColor);
    }
}
