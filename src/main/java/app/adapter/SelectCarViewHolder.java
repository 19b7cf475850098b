/*
 * Holds the car picture, model, year and plate views of one selectable car row, plus the
 * LinearLayout used as its card.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import app.track.TaggedHolder;
import app.util2.ApiUtils;

public final class SelectCarViewHolder extends RecyclerView.ViewHolder {
   public final ImageView carImage;
   public final TextView model;
   public final TextView year;
   public final TextView plate;
   public final LinearLayout card;

   public SelectCarViewHolder(View view, Context context) {
      super(view);
      TaggedHolder.getInstance().applyFontToView(context, view, 1);
      this.carImage = (ImageView) view.findViewById(R.id.ivCar);
      // The image height comes from ApiUtils.getSmallWidth for the context instead of from the
      // layout, so every car picture gets the same height.
      this.carImage.getLayoutParams().height = ApiUtils.getSmallWidth(context);
      this.model = (TextView) view.findViewById(R.id.tvModel);
      this.year = (TextView) view.findViewById(R.id.tvYear);
      this.plate = (TextView) view.findViewById(R.id.tvPlate);
      this.card = (LinearLayout) view.findViewById(R.id.card);
   }
}
