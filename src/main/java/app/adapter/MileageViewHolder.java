/*
 * Holds one mileage option row. After the shared font helper runs over the row, the constructor
 * caches the clickable layout and the mileage text so an adapter can fill and wire them when
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;

public final class MileageViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout mileageLayout;
    public final TextView mileageText;

    public MileageViewHolder(View view, Context context) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(context, view, 1);
        this.mileageLayout = view.findViewById(R.id.linearMileage);
        this.mileageText = view.findViewById(R.id.tvMileage);
    }
}
