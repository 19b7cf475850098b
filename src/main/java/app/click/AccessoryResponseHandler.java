/*
 * Handles a server response string for the accessory screen, with the branch chosen by the type
 * given at construction. Type 0 parses the response as a JSON array, shows it in a two-column grid
 * through JsonItemAdapter, then calls showNoContent(false). Any other type parses an array and
 * hands it to the activity's model picker. A response that does not parse as an array is caught,
 * and the screen is left as it was.
 */
package app.click;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAccessory;

import app.adapter.JsonItemAdapter;
import app.callback.ResponseCallback;

import org.json.JSONArray;

public final class AccessoryResponseHandler implements ResponseCallback {
    private final ActivityAccessory accessory;
    /**
     * Chooses the branch in onResponse: 0 fills the accessory grid, and every other value opens
     * the model picker.
     */
    private final int type;

    public AccessoryResponseHandler(ActivityAccessory accessory, int type) {
        this.accessory = accessory;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        switch (this.type) {
            case 0: // Accessories List

                try {

                    // Convert response into JSON array and bind list
                    JSONArray accessoryArray = new JSONArray(response);

                    // Load the recyclerview with data
                    RecyclerView recyclerView = accessory.findViewById(R.id
                                    .recycleAccessory);

                    // Initialize grid view manager and adapter
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(accessory, 2);
                    // The array comes first and mode 0 last here, while
                    // ScanGuidelineResponseHandler passes the activity first and mode 5.
                    JsonItemAdapter jsonItemAdapter =
                            new JsonItemAdapter(accessoryArray, accessory, 0);

                    // Set recyclerView's properties
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(jsonItemAdapter);
                    // Runs only after the adapter is attached, so a parse failure skips this call
                    // and leaves the no-content state unchanged.
                    accessory.showNoContent(false);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;

            default: // Accessories Model list

                try {
                    JSONArray modelListJsonArray = new JSONArray(response);

                    // Show model list
                    this.accessory.showModelPicker(modelListJsonArray);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
        }
    }
}
