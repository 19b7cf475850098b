/*
 * Holds the views of one booking row, found by id once when the holder is created, so binding code
 * can set them without further lookups.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import app.track.TaggedHolder;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
   public final TextView name;
   public final TextView phone;
   public final TextView model;
   public final TextView year;
   public final TextView plate;
   public final TextView mileage;
   public final RecyclerView issues;
   public final TextView location;
   public final TextView time;
   public final TextView date;
   public final TextView bookId;
   public final CardView cancelButton;

   public BookingViewHolder(View view, Context context) {
      super(view);
      // applyFontToView gets the whole inflated row, with mode 1, before any field is looked up.
      TaggedHolder.getInstance().applyFontToView(context, view, 1);
      this.name = (TextView) view.findViewById(R.id.tvName);
      this.phone = (TextView) view.findViewById(R.id.tvPhone);
      this.model = (TextView) view.findViewById(R.id.tvModel);
      this.year = (TextView) view.findViewById(R.id.tvYear);
      this.plate = (TextView) view.findViewById(R.id.tvPlate);
      this.mileage = (TextView) view.findViewById(R.id.tvMileage);
      // issues is a nested RecyclerView despite the tv prefix of its id, so it shows nothing until
      // binding code gives it a layout manager and an adapter.
      this.issues = (RecyclerView) view.findViewById(R.id.tvIssues);
      this.date = (TextView) view.findViewById(R.id.tvDate);
      this.time = (TextView) view.findViewById(R.id.tvTime);
      this.location = (TextView) view.findViewById(R.id.tvLocation);
      this.bookId = (TextView) view.findViewById(R.id.tvBookId);
      this.cancelButton = (CardView) view.findViewById(R.id.btnCancel);
   }
}
