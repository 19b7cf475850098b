package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityRewardsHistory;
import com.google.android.material.internal.h_2;

import app.messaging.TaskRunnable;
import app.points.EarnPointsFragment;
import app.points.ExchangedPointsFragment;

/**
 * "Load more" of the paged lists: when the user scrolls to the last row, the next page is
 * requested through TaskRunnable. Kind names the list: 1 ActivityEntertainmentList, 2
 * ActivityGameList, 3 ActivityRewardsHistory, 4 EarnPointsFragment, 5 ExchangedPointsFragment.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object host;

    public LoadMoreScrollListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        h_2 adapter;
        int task;
        // Each list maps to its own TaskRunnable kind, and the pairs must stay in step with
        // TaskRunnable: 1→2, 2→4, 3→5, 4→1, 5→3.
        switch (this.kind) {
            case 1:
                adapter = ((ActivityEntertainmentList) this.host).adapter;
                task = 2;
                break;
            case 2:
                adapter = ((ActivityGameList) this.host).adapter;
                task = 4;
                break;
            case 3:
                adapter = ((ActivityRewardsHistory) this.host).adapter;
                task = 5;
                break;
            case 4:
                adapter = ((EarnPointsFragment) this.host).adapter;
                task = 1;
                break;
            // Any kind other than 1 to 4 is taken as ExchangedPointsFragment, so the host must be
            // one.
            default:
                adapter = ((ExchangedPointsFragment) this.host).adapter;
                task = 3;
                break;
        }
        // The list must use a LinearLayoutManager, or the cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The adapter's e is true while no page is on its way; each page reply sets it back.
        // Only a downward scroll counts, so laying out a short list asks for nothing.
        if (dy > 0 && adapter.e && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            // Example: with 10 rows, the next page is requested once row 9 is visible during a
            // downward scroll.
            adapter.e = false;
            // Posted because rows must not be added while the list is dispatching a scroll.
            recyclerView.post(new TaskRunnable(task, adapter));
        }
    }
}
