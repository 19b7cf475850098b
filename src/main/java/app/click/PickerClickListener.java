package app.click;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.callback.ItemSelectedCallback;

/**
 * Click listener of a picker field (ApiUtils.setClickListener): it pops the choices up under the
 * field, writes the chosen one into the display text and reports its index.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final Context context;
    public final String[] items;
    public final TextView display;
    public final ItemSelectedCallback listener;

    public PickerClickListener(Context context, String[] items, TextView display, ItemSelectedCallback listener) {
        this.context = context;
        this.items = items;
        this.display = display;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A new popup is built on every click and anchored to the tapped view. With an empty items
        // array it shows no choices.
        PopupMenu popup = new PopupMenu(context, view);
        for (int i = 0; i < items.length; i++) {
            // The item id is the index, so the choice maps straight back to the array.
            popup.getMenu().add(0, i, i, items[i]);
        }
        popup.setOnMenuItemClickListener(item -> {
            display.setText(items[item.getItemId()]);
            // The display is updated before the callback, so the callback sees the new text.
            // Picking the third entry sets items[2] and reports 2.
            listener.onItemSelected(item.getItemId());
            return true;
        });
        popup.show();
    }
}
