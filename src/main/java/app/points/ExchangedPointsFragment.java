/*
 * Loads a paged list of exchanged-points entries and shows it in a RecyclerView, starting the
 * first load only once the fragment is marked visible. setUserVisibleHint records the visibility
 * and loads at once if a context exists; otherwise onCreateView loads when it finds visible set.
 * loadPoints resets pointsList and page, then posts page 1 with size 10 to the earned-points path
 * extended by one more segment. parsePoints, setupRecycler and requestPage mirror the
 * earned-points versions, with different item, view and callback types.
 */
package app.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import records.ExchangedPointsItem;
import app.track.TaggedHolder;

import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * Lists exchanged points, loaded page by page through ApiUtils.INSTANCE
 * once the fragment becomes visible.
 */
public class ExchangedPointsFragment extends Fragment {

    /* == UI References == */
    public View rootView;
    /**
     * Created by setupRecycler and null until then.
     */
    public h_2 adapter;

    /* == State / Data Storage == */
    public ArrayList pointsList;
    /**
     * Holds the last value passed to setUserVisibleHint and decides whether onCreateView loads.
     */
    public boolean visible;
    /**
     * Reset to 1 by every loadPoints call.
     */
    public int page = 1;

    /* == Fragment Lifecycle Overrides == */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once and reused on later onCreateView calls.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_exchanged_points, container, false);
        }

        // If the hint arrived with a context but before the first onCreateView, rootView was null,
        // so loadPoints threw inside its try and sent nothing; this call then does the load.
        if (visible) {
            loadPoints();
        }
        return rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // super.setUserVisibleHint runs before the state is recorded.
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;

        // Loading also needs getContext() to be non-null; otherwise it waits for onCreateView.
        if (isVisibleToUser && getContext() != null) {
            // The same flag is read again by onCreateView, so a hint followed by view creation can
            // load twice.
            loadPoints();
        }
    }

    /* == Data Loading == */

    public final void loadPoints() {
        try {
            // Each call starts over with a new list and page 1, so repeated visibility changes
            // reload the first page rather than continuing.
            pointsList = new ArrayList();
            page = 1;

            // If rootView is not inflated yet, this throws NullPointerException into the catch and
            // no request is sent.
            LinearLayout linearLayout = rootView.findViewById(R.id.linear_no_history);
            CardView cardView = rootView.findViewById(R.id.card_exchanged_points);

            JSONObject body = new JSONObject();
            body.put(AppConstants.strings[214], page);
            body.put(AppConstants.strings[215], 10);
            // Same segments as the earned-points path plus one more entry at the end. requestPage
            // must build the identical path.
            String path = AppConstants.strings[202] + "/" +
                    AppConstants.strings[203] + AppConstants.strings[173] + "/" +
                    AppConstants.strings[232] + "/" + AppConstants.strings[213] + "/" +
                    AppConstants.strings[207];
            // Unlike the earned-points request, no progress bar is passed; the callback gets the
            // fragment, the layout, the card and 1.
            ApiUtils.INSTANCE.postJsonObject(getContext(), path, body,
                    new okhttp3.t_2(this, linearLayout, cardView, 1));
        } catch (Exception ex) {
            // Failures are swallowed after reading the message, leaving pointsList empty and page
            // at 1.
            ex.getMessage();
        }
    }

    /* == Data Parsing == */

    public static ArrayList parsePoints(ExchangedPointsFragment fragment, JSONArray array) {
        try {
            fragment.pointsList.clear();
            // A missing field in any element aborts the loop through the catch, returning null
            // while keeping the entries added before it.
            for (int i = 0; i < array.length(); i++) {
                JSONObject pointsObj = array.getJSONObject(i);
                // The value is discarded, but the field must still be present.
                pointsObj.getString(AppConstants.strings[7]);
                String title = pointsObj.getString(AppConstants.strings[18]);
                String points = pointsObj.getString(AppConstants.strings[233]);
                String date = pointsObj.getString(AppConstants.strings[234]);
                String status = pointsObj.getString(AppConstants.strings[26]);
                ExchangedPointsItem record = new ExchangedPointsItem();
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
        // Returns the fragment's own list, not a copy.
        return fragment.pointsList;
    }

    /* == RecyclerView Setup == */

    public static void setupRecycler(ExchangedPointsFragment frag) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(frag.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = frag.rootView.findViewById(R.id.recycle_exchanged_points);
        // rootView must already be inflated for the RecyclerView lookup above to succeed.
        frag.adapter = new h_2(frag.getContext(), frag);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(frag.adapter);
        // Takes 5 where the earned-points fragment passes 4, alongside this fragment.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(5, frag));
    }

    /* == Helper Methods == */

    public final void requestPage(int currentPage) throws JSONException {
        // Same body and path as loadPoints, but with the caller's page and a TaggedHolder
        // callback; a JSONException propagates to the caller.
        JSONObject body = new JSONObject();
        body.put(AppConstants.strings[214], currentPage);
        body.put(AppConstants.strings[215], 10);
        String path = AppConstants.strings[202] + "/" +
                AppConstants.strings[203] + AppConstants.strings[173] + "/" +
                AppConstants.strings[232] + "/" + AppConstants.strings[213] + "/" +
                AppConstants.strings[207];
        ApiUtils.INSTANCE.postJsonObject(getContext(), path, body,
                new TaggedHolder(2, this));
    }
}
