/*
 * Caches a title text view and a nested RecyclerView for one phone row. The
 * ActivityAssistantDetail it requires is passed to TaggedHolder's applyFontToView with mode 1
 * before the views are looked up.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;

public final class PhoneViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView phoneList;
    public final TextView titleText;

    public PhoneViewHolder(final View itemView, ActivityAssistantDetail activity) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(activity, itemView, 1);

        titleText = itemView.findViewById(R.id.tvTitle);
        phoneList = itemView.findViewById(R.id.recyclePhone);
    }
}
