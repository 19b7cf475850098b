package com.google.android.material.textfield;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;

import org.json.JSONArray;

import app.adapter.IssueAdapter;
import app.adapter.JsonItemAdapter;
import app.messaging.IntentTask;
import tasks.TaskCompleteListener;
import tasks.TaskSource;

/**
 * The list reply of a booking or inbox screen, wrapped by the request's MessageDialog,
 * SharedCallback or LoginCallback, which hide loading and call j with the body. Kind names the
 * screen in Y: 17 ActivityNotification, 21 ActivitySelectCar, 22 ActivitySelectIssue, 23
 * ActivitySelectMileage; kind 24 only carries Y (the station dialog's ActivityBase). Kind 27 is
 * the completion listener of a messaging intent's processing: it completes the IntentTask in Y.
 */
public final class i_2 implements TaskCompleteListener {
    public final int kind;
    public final Object Y;

    public i_2(int kind, Object host) {
        this.kind = kind;
        this.Y = host;
    }

    // Shows the rows of the reply in the screen's list, or the empty text when there are none.
    public void j(String response) {
        // For j, Y must be an Activity. With kind 27, Y is an IntentTask, so j must not be called
        // there.
        Activity activity = (Activity) Y;
        try {
            JSONArray rows = new JSONArray(response);
            RecyclerView.Adapter adapter;
            switch (kind) {
                case 17:
                    adapter = new JsonItemAdapter(rows, activity, 9);
                    break;
                case 21:
                    adapter = new JsonItemAdapter(rows, activity, 1);
                    break;
                case 22:
                    adapter = new IssueAdapter(activity, rows);
                    break;
                // This covers kind 23 and any other kind.
                default:
                    adapter = new JsonItemAdapter(rows, activity, 8);
                    break;
            }
            // Each screen's layout must contain R.id.recycle, or the next line throws and the
            // catch drops the reply.
            RecyclerView recycler = activity.findViewById(R.id.recycle);
            recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recycler.setAdapter(adapter);
            View empty = activity.findViewById(R.id.tv_noContent);
            // The empty text is optional; a layout without tv_noContent only loses it.
            if (empty != null) {
                empty.setVisibility(rows.length() > 0 ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            // A body that is not a JSON array leaves the screen unchanged.
            e.getMessage();
        }
    }

    // Kind 27: the intent has been processed, so the IntentTask waiting on it is done.
    @Override
    public void onComplete(TaskSource task) {
        ((IntentTask) Y).completion.trySetResult(null);
    }
}
