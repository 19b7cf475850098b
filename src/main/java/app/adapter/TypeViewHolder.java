/*
 * Holds one type row: its title text and a nested RecyclerView found by the recycleMaintenance id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import app.track.TaggedHolder;

public final class TypeViewHolder extends RecyclerView.ViewHolder {
   public final TextView type;
   public final RecyclerView maintenanceList;

   public TypeViewHolder(View view, Context context) {
      super(view);
      // Unlike the other holders here, this row gets font mode 3, applied to the whole view.
      TaggedHolder.getInstance().applyFontToView(context, view, 3);
      this.type = (TextView) view.findViewById(R.id.tv_type);
      this.maintenanceList = (RecyclerView) view.findViewById(R.id.recycleMaintenance);
   }
}
