/*
 * Displays a two-level list for ActivityAssistantDetail, using one adapter class in two modes
 * chosen by the type field. In mode 0 each item is a JSON object whose title fills a row, and
 * whose nested array feeds a fresh mode 1 adapter inside that row's own RecyclerView. In mode 1
 * each item is a plain string shown in a phone row, and its card gets a PositionClickListener
 * carrying this adapter and the position. The type never changes after construction, so view
 * creation and binding for one instance always take the same branch.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;

import app.util2.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AssistantDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityAssistantDetail activity;
    public final JSONArray items;
    public final int type;

    /**
     * type must be 0 for the outer list or any other value for the inner rows; items may be null,
     * which gives an empty list.
     */
    public AssistantDetailAdapter(ActivityAssistantDetail activity, JSONArray items, int type) {
        super();
        this.type = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches count the same way: a null array gives 0 rows, otherwise there is one row
        // per array element.
        int count;
        switch (this.type) {
            case 0:
                count = items != null ? items.length() : 0;
                break;
            default:
                count = items != null ? items.length() : 0;
        }

        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0: {
                ActivityAssistantDetail context = activity;
                View view = LayoutInflater.from(context).inflate(R.layout.item_assistant_detail, parent, false);
                // Type 0 inflates item_assistant_detail into a PhoneViewHolder, and any other type
                // inflates item_phone into an AssistantPhoneViewHolder, so the holder casts in
                // onBindViewHolder rely on this pairing.
                return new PhoneViewHolder(view, context);
            }
            default: {
                ActivityAssistantDetail context = activity;
                View view = LayoutInflater.from(context).inflate(R.layout.item_phone, parent, false);
                return new AssistantPhoneViewHolder(view, context);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        switch (this.type) {
            case 0: {
                PhoneViewHolder holder = (PhoneViewHolder) h;
                try {
                    JSONObject item = items.getJSONObject(position);
                    holder.titleText.setText(item.getString(AppConstants.strings[111]));
                    JSONArray details = item.getJSONArray(AppConstants.strings[35]);
                    RecyclerView phoneList = holder.phoneList;
                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; a new manager
                    // and nested adapter are created on every bind, so a recycled row replaces
                    // whatever list it showed before.
                    LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
                    AssistantDetailAdapter adapter = new AssistantDetailAdapter(activity, details, 1);
                    phoneList.setLayoutManager(manager);
                    phoneList.setAdapter(adapter);
                } catch (Exception ex) {
                    ex.getMessage();
                }
                return;
            }
            default: {
                AssistantPhoneViewHolder holder = (AssistantPhoneViewHolder) h;
                try {
                    holder.phoneText.setText(items.getString(position));
                    holder.card.setOnClickListener(new PositionClickListener(this, position, 2));
                } catch (Exception ex) {
                    ex.getMessage();
                }
                return;
            }
        }
    }
}
