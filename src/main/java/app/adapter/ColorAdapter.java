/*
 * Lists a product's colors as swatches. Each JSON item's color string tints a swatch image, and
 * only the row at selectedPosition shows the check mark. A tap hands the item to ItemClickListener
 * action 1, which asks the product detail activity to load the matching image and records the new
 * selection index.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppConstants;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityProductDetail activity;
    public final JSONArray items;
    /**
     * Index of the checked swatch. It starts at the first color and is written by
     * ItemClickListener after a tapped swatch's image loads.
     */
    public int selectedPosition = 0;

    public ColorAdapter(ActivityProductDetail activityProductDetail, JSONArray items) {
        this.items = items;
        this.activity = activityProductDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_color, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return Math.max(this.items.length(), 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        try {
            JSONObject jSONObject = this.items.getJSONObject(i);
            // Color.parseColor throws IllegalArgumentException for text it cannot parse. The catch
            // then skips the rest, so a recycled holder keeps the check-icon visibility and click
            // listener from its previous binding.
            viewHolder.colorImage.setColorFilter(Color.parseColor(jSONObject.getString(AppConstants.strings[31])));
            ImageView imageView = viewHolder.checkIcon;
            if (i == this.selectedPosition) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            viewHolder.colorLine.setOnClickListener(new ItemClickListener(this, jSONObject, i, 1));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
