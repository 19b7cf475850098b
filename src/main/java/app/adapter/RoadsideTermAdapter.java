/*
 * Serves one JSONArray to a RecyclerView in one of two fixed forms, chosen once by kind. For kind
 * 0 each entry becomes a RoadsideViewHolder row with a title, a phone number and a card that
 * passes the entry's JSON object to a ClickHandler. For any other kind each entry becomes a
 * TermViewHolder row showing a single text field. onCreateViewHolder and onBindViewHolder branch
 * on the same kind, so the holder the bind step casts to is always the type the create step built.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.util2.AppConstants;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityRoadside;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoadsideTermAdapter extends RecyclerView.Adapter {
    // 0: roadside contacts, otherwise: terms
    public final int kind;
    public final ActivityRoadside activity;
    public final JSONArray items;

    public RoadsideTermAdapter(ActivityRoadside roadside, JSONArray jSONArray, int i) {
        this.kind = i;
        this.activity = roadside;
        this.items = jSONArray;
    }

    @Override
    public final int getItemCount() {
        JSONArray jSONArray = this.items;
        // Both branches count rows the same way: the array length, or 0 when the array is null, so
        // a null array shows an empty list.
        switch (this.kind) {
            case 0:
                if (jSONArray != null) {
                    return jSONArray.length();
                }
                return 0;
            default:
                if (jSONArray != null) {
                    return jSONArray.length();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                RoadsideViewHolder item = (RoadsideViewHolder) holder;
                try {
                    // A malformed entry or missing key throws a JSONException; the catch then
                    // leaves the row showing whatever a recycled holder last displayed.
                    JSONObject itemData = this.items.getJSONObject(position);
                    item.title.setText(itemData.getString(AppConstants.strings[111]));
                    item.phone.setText(itemData.getString(AppConstants.strings[35]));
                    // The handler receives this adapter, action code 20 and the row's JSON object;
                    // ClickHandler decides what code 20 does.
                    item.card.setOnClickListener(new ClickHandler(this, 20, itemData));
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            default:
                TermViewHolder item2 = (TermViewHolder) holder;
                try {
                    // Reads one string per entry, stored under the key AppConstants.strings[25].
                    item2.termText.setText(this.items.getJSONObject(position).getString(AppConstants.strings[25]));
                } catch (Exception e2) {
                    e2.getMessage();
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int x) {
        switch (this.kind) {
            case 0:
                ActivityRoadside activity = this.activity;
                // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
                return new RoadsideViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_road_side, container, false), activity);
            default:
                ActivityRoadside activity2 = this.activity;
                return new TermViewHolder(LayoutInflater.from(activity2).inflate(R.layout.item_term, container, false), activity2);
        }
    }
}
