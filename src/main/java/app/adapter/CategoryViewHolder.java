/*
 * Caches the three views of one category row: a title, a banner image and a flex container. The
 * constructor first passes the whole row to the shared TaggedHolder font helper with mode 3.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import app.track.TaggedHolder;
import com.braretix.fordcambodia.android.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bannerImage;
    /**
     * Wrapping flex container found under R.id.flb_layout; this holder only caches it and adds no
     * children itself.
     */
    public final FlexboxLayout layout;
    public final TextView categoryText;

    public CategoryViewHolder(View view, Context context) {
        super(view);
        TaggedHolder.getInstance().applyFontToView(context, view, 3);
        this.categoryText = view.findViewById(R.id.tv_category);
        this.bannerImage = view.findViewById(R.id.iv_banner);
        this.layout = view.findViewById(R.id.flb_layout);
    }
}
