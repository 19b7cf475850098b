/*
 * Handles the first reply of a list screen. A valid reply is bound to a RecyclerView by fill, and
 * the row count fill returns decides through showList whether the list or the empty view is
 * visible. kind selects how each screen's reply is parsed and which adapter is built. Three of the
 * cases also store their adapter on the screen and attach a load-more listener. The loading
 * indicator is hidden after every reply and every error.
 */
package callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.LoadMoreScrollListener;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityController;
import com.braretix.fordcambodia.android.activity.ActivityDiscountPartners;
import com.braretix.fordcambodia.android.activity.ActivityEntertainment;
import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory;
import com.braretix.fordcambodia.android.activity.ActivitySavingPoints;
import com.google.android.material.internal.h_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.JsonItemAdapter;
import app.adapter.MultiTypeAdapter;
import app.dispatch2.CallbackDispatcher;
import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

/**
 * First reply of a list screen: it fills the list, or shows the empty view when there is nothing
 * to list. Kind names the screen: 20 ActivityDiscountPartners, 21 ActivityEntertainment, 22
 * ActivityEntertainmentList, 23 ActivityGameList, 24 ActivityRewardsHistory, 25
 * ActivitySavingPoints. The paged lists (22-24) also get their "load more" scroll listener here.
 */
public final class ListLoadCallback implements RequestCallback {
    public final ActivityController activity;
    public final View emptyView;
    public final View listView;
    /**
     * Chooses both the class activity is cast to and the reply shape fill expects. A kind that
     * does not match the activity throws a ClassCastException, which onResponse catches.
     */
    public final int kind;

    public ListLoadCallback(ActivityController activity, View emptyView, View listView, int kind) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ApiUtils.isValidJson(response)) {
                // A count of 0 shows the empty view. For example, a reply whose list array is []
                // gives 0, so emptyView becomes visible and listView gone. If fill throws,
                // showList is skipped and both views keep their earlier visibility.
                showList(fill(response) > 0);
            } else {
                // An invalid reply only raises the warning; the list and empty views are left as
                // they were.
                ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Placed after the try, so the indicator is hidden on valid, invalid and failing replies
        // alike.
        activity.hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        // A failed request touches neither view; only the loading indicator is hidden.
        activity.hideLoading();
    }

    // Binds the reply to the screen and returns how many rows the list got.
    private int fill(String response) throws Exception {
        switch (kind) {
            case 20: {
                // Loyalty reply: the member card under "member", the partners under "partner".
                ActivityDiscountPartners partners = (ActivityDiscountPartners) activity;
                // The reply must be an object holding a nested object. A missing key throws into
                // onResponse's catch before anything is bound.
                JSONObject data = new JSONObject(response).getJSONObject(AppConstants.strings[12]);
                ActivityDiscountPartners.bindSavingPoints(partners, data.getJSONObject(AppConstants.strings[206]));
                JSONArray rows = data.getJSONArray(AppConstants.strings[247]);
                setList(new LinearLayoutManager(partners, RecyclerView.VERTICAL, false), new JsonItemAdapter(rows, partners, 10));
                // Only the partners array decides between list and empty view; the card above is
                // filled either way.
                return rows.length();
            }
            case 21: {
                // Unlike the other kinds, this reply is a bare JSON array, not wrapped in an
                // object.
                JSONArray rows = new JSONArray(response);
                setList(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false), new JsonItemAdapter(rows, activity, 3));
                return rows.length();
            }
            case 22: {
                ActivityEntertainmentList list = (ActivityEntertainmentList) activity;
                ArrayList rows = ActivityEntertainmentList.parseEntertainment(list, new JSONObject(response).getJSONArray(AppConstants.strings[12]));
                // A new adapter replaces any earlier one on the screen, and the parsed rows are
                // added to it before it is attached, so the first layout already shows them.
                list.adapter = new h_2(list, list);
                list.adapter.d.addAll(rows);
                setList(new LinearLayoutManager(list, RecyclerView.VERTICAL, false), list.adapter);
                ((RecyclerView) listView).addOnScrollListener(new LoadMoreScrollListener(1, list));
                return rows.size();
            }
            case 23: {
                ActivityGameList games = (ActivityGameList) activity;
                ArrayList rows = ActivityGameList.parseGames(games, new JSONObject(response).getJSONArray(AppConstants.strings[12]));
                games.adapter = new h_2(games, games);
                games.adapter.d.addAll(rows);
                setList(new LinearLayoutManager(games, RecyclerView.VERTICAL, false), games.adapter);
                ((RecyclerView) listView).addOnScrollListener(new LoadMoreScrollListener(2, games));
                return rows.size();
            }
            case 24: {
                // listView is the card around the history list.
                ActivityRewardsHistory history = (ActivityRewardsHistory) activity;
                ArrayList rows = ActivityRewardsHistory.parseRewards(history, new JSONObject(response).getJSONArray(AppConstants.strings[12]));
                history.adapter = new h_2(history, history);
                history.adapter.d.addAll(rows);
                // listView is not a RecyclerView here, so setList would fail its cast. The
                // recycler is set up directly instead, and showList still toggles the whole card.
                RecyclerView recycler = listView.findViewById(R.id.recycle_reward_history);
                recycler.setLayoutManager(new LinearLayoutManager(history, RecyclerView.VERTICAL, false));
                recycler.setAdapter(history.adapter);
                recycler.addOnScrollListener(new LoadMoreScrollListener(3, history));
                return rows.size();
            }
            // Any kind other than 20 to 24 lands here, so every such kind is treated as
            // ActivitySavingPoints.
            default: {
                // Loyalty reply: the member card under "member", the rewards to exchange under
                // "reward" and the rewards already exchanged under "redeemed".
                ActivitySavingPoints savingPoints = (ActivitySavingPoints) activity;
                JSONObject data = new JSONObject(response).getJSONObject(AppConstants.strings[12]);
                // The card and the exchange list are drawn before the rows are read, so a failure
                // on the next lines leaves them shown while the list views stay unchanged.
                ActivitySavingPoints.showSavingPointsCard(savingPoints, data.getJSONObject(AppConstants.strings[206]));
                ActivitySavingPoints.showExchangeRewards(savingPoints, data.getJSONArray(AppConstants.strings[242]));
                // Only this array's length is returned, so a reply with rewards to exchange but an
                // empty array here still shows the empty view.
                JSONArray rows = data.getJSONArray(AppConstants.strings[207]);
                // The adapter's labels open a reward's detail (CallbackDispatcher.openRewardsDetail).
                setList(new LinearLayoutManager(savingPoints, RecyclerView.VERTICAL, false), new MultiTypeAdapter(savingPoints, rows, new CallbackDispatcher(0, savingPoints), 4));
                return rows.length();
            }
        }
    }

    /**
     * Casts listView, so this is usable only where listView is itself the RecyclerView, which
     * holds for every kind except 24.
     */
    private void setList(LinearLayoutManager manager, RecyclerView.Adapter adapter) {
        RecyclerView recycler = (RecyclerView) listView;
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    private void showList(boolean hasRows) {
        // The two views are always set opposite, one visible and the other gone.
        emptyView.setVisibility(hasRows ? View.GONE : View.VISIBLE);
        listView.setVisibility(hasRows ? View.VISIBLE : View.GONE);
    }
}
