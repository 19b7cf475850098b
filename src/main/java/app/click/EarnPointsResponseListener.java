/*
 * Receives the earn-points request result and fills three point rows and three markdown
 * descriptions on the activity. onResponse checks that the body is valid JSON with a status of
 * 200. It then reads a data object that holds a content object and an array of point entries;
 * every other outcome shows the server-error confirm dialog. The descriptions are rendered through
 * Markwon, with EarnPointsBulletPlugin styling the list bullets. Both callbacks end by hiding the
 * activity's loading indicator, whatever the outcome.
 */
package app.click;

import android.widget.TextView;

import app.callback.RequestCallback;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import com.android.volley.VolleyError;
import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityEarnPoints;

import io.noties.markwon.Markwon;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EarnPointsResponseListener implements RequestCallback {

    public final ActivityEarnPoints activity;

    /**
     * Label and value views 1 to 3 show point entries 0 to 2 in order, while the description views
     * take three separate fields of the content object.
     */
    public final TextView pointsLabel1;
    public final TextView pointsLabel2;
    public final TextView pointsLabel3;
    public final TextView pointsValue1;
    public final TextView pointsValue2;
    public final TextView pointsValue3;
    public final TextView descriptionView1;
    public final TextView descriptionView2;
    public final TextView descriptionView3;

    public EarnPointsResponseListener(ActivityEarnPoints activity,
                                      TextView label1, TextView label2, TextView label3,
                                      TextView value1, TextView value2, TextView value3,
                                      TextView desc1, TextView desc2, TextView desc3) {
        this.activity = activity;
        this.pointsLabel1 = label1;
        this.pointsLabel2 = label2;
        this.pointsLabel3 = label3;
        this.pointsValue1 = value1;
        this.pointsValue2 = value2;
        this.pointsValue3 = value3;
        this.descriptionView1 = desc1;
        this.descriptionView2 = desc2;
        this.descriptionView3 = desc3;
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ApiUtils.isValidJson(response)) {
                JSONObject responseObject = new JSONObject(response);
                // getInt throws if the status key is absent, and the catch below then shows the
                // same warning dialog.
                int status = responseObject.getInt(AppConstants.strings[209]);

                if (status == 200) {
                    JSONObject data = responseObject.getJSONObject(AppConstants.strings[12]);
                    // Both lookups throw when their key is missing, before any view has been
                    // changed.
                    JSONObject content = data.getJSONObject(AppConstants.strings[238]);
                    JSONArray pointsArray = data.getJSONArray(AppConstants.strings[235]);

                    // Indexes 0 to 2 are read, so the rows are filled only when all three entries
                    // are there; with fewer, the rows stay as they are and the descriptions still
                    // follow.
                    if (pointsArray.length() > 2) {
                        pointsLabel1.setText(pointsArray.getJSONObject(0).getString(AppConstants.strings[35]));
                        pointsLabel2.setText(pointsArray.getJSONObject(1).getString(AppConstants.strings[35]));
                        pointsLabel3.setText(pointsArray.getJSONObject(2).getString(AppConstants.strings[35]));

                        // Each value view shows the entry's value, a space and the localized
                        // points word, so a value of 50 shows as "50 points".
                        pointsValue1.setText(pointsArray.getJSONObject(0).getString(AppConstants.strings[236]) + " " + activity.getString(R.string.points));
                        pointsValue2.setText(pointsArray.getJSONObject(1).getString(AppConstants.strings[236]) + " " + activity.getString(R.string.points));
                        pointsValue3.setText(pointsArray.getJSONObject(2).getString(AppConstants.strings[236]) + " " + activity.getString(R.string.points));
                    }

                    // A missing description key throws here after the rows are filled. The rows
                    // then keep their new text while the dialog reports an error.
                    String description1 = content.getString(AppConstants.strings[243]);
                    String description2 = content.getString(AppConstants.strings[228]);
                    String description3 = content.getString(AppConstants.strings[229]);

                    // A new Markwon instance is built for each response. The plugin sets a bullet
                    // width of 15 and its own span factory for list items.
                    Markwon markwon = Markwon.builder(activity)
                            .usePlugin(new EarnPointsBulletPlugin())
                            .build();
                    markwon.setMarkdown(descriptionView1, description1);
                    markwon.setMarkdown(descriptionView2, description2);
                    markwon.setMarkdown(descriptionView3, description3);
                } else {
                    ApiUtils.showConfirmDialog(
                            activity,
                            activity.getString(R.string.warning),
                            activity.getString(R.string.ok),
                            activity.getString(R.string.server_error)
                    );
                }
            } else {
                ApiUtils.showConfirmDialog(
                        activity,
                        activity.getString(R.string.warning),
                        activity.getString(R.string.ok),
                        activity.getString(R.string.server_error)
                );
            }
        } catch (Exception e) {
            e.getMessage();
            ApiUtils.showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.server_error));
        }
        // This runs after the try/catch, so the indicator is hidden on success, on a non-200
        // status and on a parse failure alike.
        activity.hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network failure only hides the indicator: no dialog is shown and the views keep their
        // current text.
        error.getMessage();
        activity.hideLoading();
    }
}
