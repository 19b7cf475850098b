/*
 * Holds the banner image of one list row and, when the holder is created, replaces that image's
 * layout height with the screen-derived value from ApiUtils.getMediumWidth.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;

public final class BannerImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView banner;

    public BannerImageViewHolder(View view, Context context) {
        super(view);
        this.banner = (ImageView) view.findViewById(R.id.iv_banner);
        ViewGroup.LayoutParams layoutParams = this.banner.getLayoutParams();
        // The layout params object is changed in place, so the new height applies when the row is
        // first laid out.
        layoutParams.height = ApiUtils.getMediumWidth(context);
    }
}
