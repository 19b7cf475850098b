/*
 * Holds one phone-number row for the assistant detail list. The constructor runs the shared
 * TaggedHolder font helper over the inflated row, then caches the phone text and its card so
 * binding code can fill them and attach clicks without repeating the lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;

public final class AssistantPhoneViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView phoneText;

    public AssistantPhoneViewHolder(View view, ActivityAssistantDetail activityAssistantDetail) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(activityAssistantDetail, view, 1);
        this.phoneText = view.findViewById(R.id.tvPhone);
        this.card = view.findViewById(R.id.card);
    }
}
