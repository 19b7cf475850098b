package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.e1_2;

/**
 * Holder with no bound views, used for rows that only show their layout.
 */
public final class EmptyViewHolder extends e1_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
