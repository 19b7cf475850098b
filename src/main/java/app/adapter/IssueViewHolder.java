/*
 * Caches the three views of one issue row: the clickable layout, the check-mark image that
 * IssueAdapter shows or hides, and the issue text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;

import com.braretix.fordcambodia.android.R;

/**
 * The only place this holder is built is IssueAdapter.onCreateViewHolder, from the item_issue
 * layout.
 */
public final class IssueViewHolder extends RecyclerView.ViewHolder{

    public final TextView issuesText;
    public final ImageView checkedImage;
    public final RelativeLayout issueLayout;

    public IssueViewHolder(final View itemView, Context context) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(context, itemView, 1);

         issueLayout = itemView.findViewById(R.id.relativeIssue);
         checkedImage = itemView.findViewById(R.id.ivChecked);
         issuesText = itemView.findViewById(R.id.tvIssues);
    }
}
