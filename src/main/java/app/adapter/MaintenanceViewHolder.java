/*
 * Holds the name, icon and card of one maintenance tile, and sizes the card when the holder is
 * created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import app.track.TaggedHolder;
import app.util2.ApiUtils;

public final class MaintenanceViewHolder extends RecyclerView.ViewHolder {
   public final TextView name;
   public final ImageView icon;
   public final CardView card;

   public MaintenanceViewHolder(View view, Context context) {
      super(view);
      TaggedHolder.getInstance().applyFontToView(context, view, 1);
      this.name = (TextView) view.findViewById(R.id.tv_name);
      this.icon = (ImageView) view.findViewById(R.id.iv_maintenance);
      this.card = (CardView) view.findViewById(R.id.card);
      // The card height from the layout is replaced by the value ApiUtils.getDoubleLargeWidth
      // computes from the context, so every tile gets that same height.
      this.card.getLayoutParams().height = ApiUtils.getDoubleLargeWidth(context);
   }
}
