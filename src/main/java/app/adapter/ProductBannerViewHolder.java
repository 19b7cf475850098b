/*
 * Caches the banner image and card of one product-detail row and sizes the banner from the screen
 * when the holder is created.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ApiUtils;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

public final class ProductBannerViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView banner;

    public ProductBannerViewHolder(View view, ActivityProductDetail detail) {
        super(view);
        this.banner = (ImageView) view.findViewById(R.id.iv_banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int height = 0;
        try {
            // Scales 270 against the smaller of the two screen dimensions; the scaling formula is
            // defined in ApiUtils.
            height = ApiUtils.scaleToScreen(270, ApiUtils.getSmallerScreenDimension(detail));
        } catch (Exception e) {
            e.getMessage();
        }
        // If scaling threw, height is still 0 here and the banner is laid out with zero height.
        layoutParams.height = height;
        this.card = (CardView) view.findViewById(R.id.card);
    }
}
