/*
 * Fills the scan instruction screen from a guideline request. It first makes the linear layout
 * visible. For valid JSON whose strings[209] status equals 200, it reads the data object under
 * strings[12]. It shows that object's item array in a two-column grid when the array is not empty,
 * and renders its markdown into the given TextView with MarkdownBulletPlugin. Invalid JSON, or any
 * other status, shows the server-error warning dialog. The loading indicator is hidden after every
 * success or error callback, including when parsing throws.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction;

import app.adapter.JsonItemAdapter;
import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import io.noties.markwon.Markwon;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScanGuidelineResponseHandler implements RequestCallback {
    private final ActivityScanInstruction activity;
    private final TextView markdownView;

    public ScanGuidelineResponseHandler(ActivityScanInstruction activity, TextView markdownView) {
        this.activity = activity;
        this.markdownView = markdownView;
    }

    @Override
    public void onResponse(String response) {
        try {

            // Show linear layout on response
            this.activity.findViewById(R.id.linear).setVisibility(View.VISIBLE);

            // Is valid response?
            if (ApiUtils.isValidJson(response)) {

                // Parse response to json object
                JSONObject responseObj = new JSONObject(response);

                // Parse json data
                if (responseObj.getInt(AppConstants.strings[209]) == 200) {
                    // A missing data object or item array throws here and skips the rest, with no
                    // dialog shown.
                    JSONObject infoObj = responseObj.getJSONObject(AppConstants.strings[12]);
                    JSONArray itemJsonArr = infoObj.getJSONArray(AppConstants.strings[263]);

                    // An empty item array leaves the grid without an adapter, but the markdown
                    // below is still rendered.
                    if (itemJsonArr.length() > 0) {

                        // Initialize grid view
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 2);

                        // Init recyclerview
                        RecyclerView recyclerView = this.activity.findViewById(R.id.recycle_guideline);

                        // Init item adapters
                        JsonItemAdapter jsonItemAdapter =
                                new JsonItemAdapter(this.activity,
                                        itemJsonArr, 5);

                        // Set recyclerView's properties
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Mode 5 is passed with the activity first, whereas the accessory list
                        // passes the array first.
                        recyclerView.setAdapter(jsonItemAdapter);
                    }

                    // Get and display guideline
                    final String markDown = infoObj.getString(AppConstants.strings[262]);

                    // Init markdown library
                    final Markwon markwon = Markwon.builder(this.activity)
                            .usePlugin(new MarkdownBulletPlugin())
                            .build();

                    // Set markdown on textview
                    markwon.setMarkdown(this.markdownView, markDown);
                } else {
                    // This is valid JSON whose status is anything other than 200.
                    ApiUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.warning), this.activity.getString(R.string.ok),
                            this.activity.getString(R.string.server_error));
                }
            } else {
                // ApiUtils.isValidJson rejected the response text.
                ApiUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.warning), this.activity.getString(R.string.ok),
                        this.activity.getString(R.string.server_error));
            }
        } catch (Exception e) {
            // Parsing errors and missing keys end here, and execution still goes on to hideLoading
            // below.
            e.getMessage();
        }

        // Hide progress bar
        this.activity.hideLoading();
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error only hides the loading indicator, with no dialog, while the layout keeps
        // its state.
        error.getMessage();
        this.activity.hideLoading();
    }
}
