/*
 * Holds the station-name text and card of one list row. It applies the shared font to the row and
 * sizes the card from the screen.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.ApiUtils;
import com.braretix.fordcambodia.android.R;

public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final TextView stationName;
    public final CardView card;

    public StationViewHolder(View itemView, Context context) {
        super(itemView);

        TaggedHolder.getInstance().applyFontToView(context, itemView, 1);

        stationName = itemView.findViewById(R.id.tvStation);
        // The height starts at 0 and is read only after the try block. It is scaleToScreen applied
        // to 180 and the value from getSmallerScreenDimension.
        int sizeForScreen = 0;
        try {
            sizeForScreen = ApiUtils.scaleToScreen(180, ApiUtils.getSmallerScreenDimension(context));
        } catch (Exception e) {
            e.getMessage();
        }

        card = itemView.findViewById(R.id.card);
        card.getLayoutParams().height = sizeForScreen;
    }
}
