/*
 * Handles the reply to a request for a page of earned points. onResponse accepts only a JSON body
 * whose status field is 200, then either hands the parsed rows to the fragment's adapter list or
 * swaps the card for the empty layout. append decides whether a page extends the list or replaces
 * it.
 */
package app.callback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.points.EarnPointsFragment;
import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * First page of EarnPointsFragment (kind 23): fills the list, or shows the empty layout when
 * nothing was earned yet; the progress bar is hidden on any reply. Later pages go through
 * TaskDispatcher kind 1.
 */
public final class EarnPointsListCallback implements RequestCallback {
    public final EarnPointsFragment fragment;
    public final LinearLayout emptyLayout;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final int kind;
    public final boolean append;

    public EarnPointsListCallback(EarnPointsFragment fragment, LinearLayout emptyLayout, CardView cardView, ProgressBar progressBar, int kind, boolean append) {
        this.fragment = fragment;
        this.emptyLayout = emptyLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.kind = kind;
        this.append = append;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing, so a malformed reply, which the catch below swallows, still
        // leaves no spinner.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject json = ApiUtils.isValidJson(response) ? new JSONObject(response) : null;
            // A body that is not JSON and one whose status is not 200 get the same server-error
            // dialog; a JSON body without the status key throws from getInt instead and ends
            // silently in the catch.
            if (json == null || json.getInt(AppConstants.strings[209]) != 200) {
                ApiUtils.showConfirmDialog(fragment.requireContext(), fragment.getString(R.string.warning), fragment.getString(R.string.ok), fragment.getString(R.string.server_error));
                return;
            }
            JSONArray items = json.getJSONArray(AppConstants.strings[12]);
            if (items.length() > 0) {
                emptyLayout.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                EarnPointsFragment.setupRecycler(fragment);
                ArrayList parsed = EarnPointsFragment.parsePoints(fragment, items);
                ArrayList data = fragment.adapter.d;
                // With append false, a page replaces the rows already shown; with append true, a
                // page of 10 after 10 rows gives 20.
                if (!append) {
                    data.clear();
                }
                data.addAll(parsed);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // An empty page hides the card, so rows already in the adapter are no longer
                // visible.
                cardView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike a bad body, a network failure shows no dialog; only the spinner goes away.
        progressBar.setVisibility(View.GONE);
        error.getMessage();
    }
}
