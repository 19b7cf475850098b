/*
 * Shows a JSON array of issues as a checkable list and marks the rows whose id already appears in
 * AppState.current.names. Binding fills three public lists, selectedNames, selectedValues and
 * selectedIds, adding one entry to each per matched id. Each row's click goes to ItemClickListener
 * with kind 5, together with this adapter, the row object and its holder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import click.ItemClickListener;
import app.util2.AppConstants;

import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.state.AppState;

public final class IssueAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null: getItemCount and onBindViewHolder call it without a check.
     */
    public final JSONArray items;
    public final Context context;
    /**
     * Binding adds to these three lists together, so entry i of each list belongs to the same
     * matched issue.
     */
    public final ArrayList<String> selectedNames = new ArrayList<String>();
    public final ArrayList<String> selectedIds = new ArrayList<String>();
    public final ArrayList<String> selectedValues = new ArrayList<String>();

    public IssueAdapter(Context context, JSONArray items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return Math.max(this.items.length(), 0);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        IssueViewHolder holder = (IssueViewHolder)viewHolder;

        try {
            JSONObject item = this.items.getJSONObject(position);
            // The row's label is the field named at AppConstants.strings[35]. The id compared
            // below is the field at index 7.
            holder.issuesText.setText(item.getString(AppConstants.strings[35]));
            // A recycled holder may still show an earlier row's check mark.
            holder.checkedImage.setVisibility(View.GONE);
            // Each row's id is compared with every stored name; a match shows the check mark and
            // records the name, the value at the same index and the id, once.
            if (!AppState.current.names.isEmpty()) {
                for (int n = 0; n < AppState.current.names.size(); ++n) {
                    if (item.getString(AppConstants.strings[7]).equals(AppState.current.names.get(n))) {
                        holder.checkedImage.setVisibility(View.VISIBLE);
                        // Binding the same row again, for example after scrolling, finds it recorded.
                        if (!this.selectedIds.contains(item.getString(AppConstants.strings[7]))) {
                            this.selectedNames.add((String) AppState.current.names.get(n));
                            this.selectedValues.add((String) AppState.current.values.get(n));
                            this.selectedIds.add(item.getString(AppConstants.strings[7]));
                        }
                    }
                }
            }
            // If any getString or getJSONObject above throws, control jumps to the catch and this
            // listener is not set for the row.
            holder.issueLayout.setOnClickListener(new ItemClickListener(this, item, holder, 5));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Context context = this.context;
        View layout = LayoutInflater.from(context).inflate(R.layout.item_issue, viewGroup, false);
        return new IssueViewHolder(layout, context);
    }
}
