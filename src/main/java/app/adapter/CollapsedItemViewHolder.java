/*
 * Caches the six views of one collapsed location row (card, logo, place name, address, phone and
 * distance) for LocationAdapter, which fills them in onBindViewHolder. Unlike most holders here,
 * the constructor applies no font; the adapter does that on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

public final class CollapsedItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView kiloText;
    public final ImageView logoImage;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView placeText;

    public CollapsedItemViewHolder(View view) {
        super(view);
        this.placeText = view.findViewById(R.id.tvPlace);
        this.phoneText = view.findViewById(R.id.tvPhone);
        this.addressText = view.findViewById(R.id.tvAddress);
        this.kiloText = view.findViewById(R.id.tv_kilo);
        this.card = view.findViewById(R.id.card);
        this.logoImage = view.findViewById(R.id.iv_logo);
    }
}
