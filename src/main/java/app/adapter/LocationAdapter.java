/*
 * Shows locations from a JSON array in collapsed rows. Each row gets a name rendered from HTML, an
 * address, a distance followed by the localized kilometer word, and a logo chosen by imageMode. A
 * tap on a row's card builds an ItemClickListener with action 0, which parses the row's
 * coordinates and calls back into the same ActivityLocation to select its marker.
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.TaggedHolder;
import app.util2.AppConstants;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityLocation;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityLocation activity;
    /**
     * 1 selects the alternative logo at a fixed 50dp width; any other value keeps the default logo
     * and the layout's width.
     */
    public final int imageMode;
    public final JSONArray items;
    /**
     * Read only to decide the phone line: when false, phoneText is made visible and filled; when
     * true, the layout's own visibility is left as is. The flag is final, so every row of one
     * adapter behaves the same.
     */
    public final boolean showDivider;

    public LocationAdapter(ActivityLocation activityLocation, JSONArray items, boolean showDivider, int imageMode) {
        this.activity = activityLocation;
        this.items = items;
        this.showDivider = showDivider;
        this.imageMode = imageMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CollapsedItemViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_collapsed_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than a NullPointerException.
        JSONArray jsonArray = this.items;
        if (jsonArray != null) {
            return jsonArray.length();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str;
        CollapsedItemViewHolder viewHolder = (CollapsedItemViewHolder) holder;
        ActivityLocation activityLocation = this.activity;
        try {
            // A bad index or missing key stops binding midway. Fields set before the failure keep
            // their new values, and the rest keep those of the item previously bound to this
            // holder.
            JSONObject jSONObject = this.items.getJSONObject(i);
            TextView textView = viewHolder.kiloText;
            TextView textView2 = viewHolder.addressText;
            try {
                // On API 24 and later, FROM_HTML_MODE_LEGACY is used; older devices use the
                // one-argument form. Both render markup in the place name as styled text.
                str = jSONObject.getString(AppConstants.strings[35]);
                if (Build.VERSION.SDK_INT >= 24) {
                    viewHolder.placeText.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.placeText.setText(Html.fromHtml(str));
                }
                textView2.setText(jSONObject.getString(AppConstants.strings[123]));
                textView.setText(jSONObject.getString(AppConstants.strings[166]) + " " + activityLocation.getString(R.string.kilometer));
                TextView textView3 = viewHolder.phoneText;
                if (!this.showDivider) {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(jSONObject.getString(AppConstants.strings[51]));
                }
                // Row 0 is skipped by the font helper and keeps the layout's own typeface.
                if (i != 0) {
                    TaggedHolder.getInstance().applyFontToView(activityLocation, textView3, 1);
                    TaggedHolder.getInstance().applyFontToView(activityLocation, viewHolder.placeText, 1);
                    TaggedHolder.getInstance().applyFontToView(activityLocation, textView2, 1);
                    TaggedHolder.getInstance().applyFontToView(activityLocation, textView, 1);
                }
                ImageView imageView = viewHolder.logoImage;
                if (this.imageMode == 1) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Converts 50dp to pixels with round-half-up: at density 2.0, 50 * 2.0 + 0.5 =
                    // 100.5, which truncates to 100px.
                    layoutParams.width = (int) ((activityLocation.getResources().getDisplayMetrics().density * 50.0f) + 0.5f);
                    imageView.setImageDrawable(activityLocation.getResources().getDrawable(R.drawable.img_osc));
                    imageView.setLayoutParams(layoutParams);
                } else {
                    imageView.setImageDrawable(activityLocation.getResources().getDrawable(R.drawable.img_ford));
                }
                // Replaced on each successful bind, so the listener carries this row's JSON object
                // and position.
                viewHolder.card.setOnClickListener(new ItemClickListener(this, jSONObject, i, 0));
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
    }
}
