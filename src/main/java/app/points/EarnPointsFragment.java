/*
 * Loads a paged list of earned-points entries from the server and shows it in a RecyclerView.
 * onCreateView posts the first page request, with the page field and a size of 10, through an
 * EarnPointsListCallback that receives the fragment, the empty-state layout, the card and the
 * progress bar. parsePoints turns a JSON array into EarnedPointsItem records in the shared
 * pointsList. setupRecycler wires the adapter and a LoadMoreScrollListener, and requestPage posts
 * the same path for a given page with a TaskDispatcher callback.
 */
package app.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.LoadMoreScrollListener;

import com.google.android.material.internal.h_2;
import com.braretix.fordcambodia.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.EarnPointsListCallback;
import records.EarnedPointsItem;
import app.track.TaskDispatcher;

import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Lists earned points, loaded page by page through ApiUtils.INSTANCE.
 */
public class EarnPointsFragment extends Fragment {

    /* == UI References == */
    public View rootView;
    /**
     * Created by setupRecycler and null until then.
     */
    public h_2 adapter;

    /* == State / Data Storage == */
    public ArrayList pointsList;
    /**
     * Starts at 1 and is sent by onCreateView. Nothing in this class changes it; requestPage takes
     * its page as an argument instead.
     */
    public int page = 1;

    /* == Fragment Lifecycle Overrides == */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused, but the request below still runs on every
        // onCreateView call.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_earn_points, container, false);
        }

        try {
            final ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            // Made visible before the request; the callback is handed this same ProgressBar.
            progressBar.setVisibility(View.VISIBLE);
            // Each onCreateView creates a fresh list. parsePoints clears and refills it, so if it
            // runs before this line, clear throws NullPointerException inside its try and it
            // returns null.
            pointsList = new ArrayList();

            LinearLayout linearLayout = rootView.findViewById(R.id.linear_no_history);
            CardView cardView = rootView.findViewById(R.id.card_earn_points);

            JSONObject requestBody = new JSONObject();
            // The body carries the page number and a fixed page size of 10, under keys taken from
            // AppConstants.strings.
            requestBody.put(AppConstants.strings[214], page);
            requestBody.put(AppConstants.strings[215], 10);
            // The path is joined from AppConstants entries. requestPage builds the identical path,
            // so both requests reach one endpoint.
            String path = AppConstants.strings[202] + "/" +
                    AppConstants.strings[203] + AppConstants.strings[173] + "/" +
                    AppConstants.strings[232] + "/" + AppConstants.strings[213];
            ApiUtils.INSTANCE.postJsonObject(getContext(), path, requestBody,
                    new EarnPointsListCallback(this, linearLayout, cardView, progressBar, 23, false));
        } catch (Exception ex) {
            ex.getMessage();
        }

        return rootView;
    }

    /* == Data Parsing == */

    public static ArrayList parsePoints(EarnPointsFragment fragment, JSONArray array) {
        try {
            fragment.pointsList.clear();
            // Each element must have all five string fields. One missing field throws
            // JSONException, which is caught below, so the method returns null while pointsList
            // keeps the entries added before it.
            for (int i = 0; i < array.length(); i++) {
                JSONObject pointsObj = array.getJSONObject(i);
                // The value is not kept, but if the field is missing the whole parse still aborts.
                pointsObj.getString(AppConstants.strings[7]);
                String title = pointsObj.getString(AppConstants.strings[18]);
                String points = pointsObj.getString(AppConstants.strings[233]);
                String date = pointsObj.getString(AppConstants.strings[234]);
                String status = pointsObj.getString(AppConstants.strings[26]);
                EarnedPointsItem record = new EarnedPointsItem();
                record.title = title;
                record.points = points;
                record.date = date;
                record.status = status;
                fragment.pointsList.add(record);
            }
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        // Returns the fragment's own list, so a later clear also empties what callers hold.
        return fragment.pointsList;
    }

    /* == RecyclerView Setup == */

    public static void setupRecycler(EarnPointsFragment frag) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(frag.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = frag.rootView.findViewById(R.id.recycle_earn_points);
        // The adapter is given the fragment, and rootView must already be inflated for the lookup
        // above.
        frag.adapter = new h_2(frag.getContext(), frag);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(frag.adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(4, frag));
    }

    /* == Helper Methods == */

    public final void requestPage(int currentPage) throws JSONException {
        // Same body and path as the first request, but with the caller's page and a TaskDispatcher
        // callback. A JSONException from put reaches the caller instead of being caught.
        JSONObject body = new JSONObject();
        body.put(AppConstants.strings[214], currentPage);
        body.put(AppConstants.strings[215], 10);
        String path = AppConstants.strings[202] + "/" +
                AppConstants.strings[203] + AppConstants.strings[173] + "/" +
                AppConstants.strings[232] + "/" + AppConstants.strings[213];
        ApiUtils.INSTANCE.postJsonObject(getContext(), path, body,
                new TaskDispatcher(1, this));
    }
}
