/*
 * Handles the two buttons of the issue-selection screen, chosen by kind: kind 0 checks the form
 * and moves on, and any other kind acts as back. The check needs a mileage and at least one issue,
 * given either as codes ticked in the shared AppState.current or as typed free text. A failed
 * check shows an information dialog and stops. On success it writes mileage, the issues JSON array
 * and, if typed, the free-text issue into AppState.current. It then opens station selection or
 * returns RESULT_OK, depending on the next button's label.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivitySelectIssue;
import com.braretix.fordcambodia.android.activity.ActivitySelectStation;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppConstants;
import app.util2.DialogClickListener;
import app.state.AppState;

public final class IssueClickListener implements View.OnClickListener {
    public final int kind;
    public IssueClickListener(ActivitySelectIssue activity, int t) {
        this.kind = t;
        this.activity = activity;
    }
    public final ActivitySelectIssue activity;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final ActivitySelectIssue activitySelectIssue = this.activity;
                final int n = ActivitySelectIssue.DEFAULT_CODE;
                try {
                    final EditText editText = (EditText)activitySelectIssue.findViewById(R.id.edtMile);
                    final EditText editText2 = (EditText)activitySelectIssue.findViewById(R.id.edtOther);
                    final TextView textView = (TextView)activitySelectIssue.findViewById(R.id.tvNext);
                    // Mileage is checked first. An empty field stops here without touching
                    // AppState, even when issues are ticked.
                    if (editText.getText().toString().isEmpty()) {
                        new MessageDialog(activitySelectIssue, activitySelectIssue.getString(R.string.information), activitySelectIssue.getString(R.string.require_input), activitySelectIssue.getString(R.string.ok), "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                    }
                    else {
                        // Mileage is saved with a km suffix before the issue check, so it stays in
                        // AppState even when that check fails. For example, input 15000 is stored
                        // as 15000km.
                        AppState.current.mileage = editText.getText().toString() + "km";
                        // This fails only when no code is ticked and the free-text box is also
                        // empty; either one on its own is enough.
                        if (AppState.current.issueCodes.isEmpty() && editText2.getText().toString().isEmpty()) {
                            new MessageDialog(activitySelectIssue, activitySelectIssue.getString(R.string.information), activitySelectIssue.getString(R.string.please_select_issue), activitySelectIssue.getString(R.string.ok), "", new DialogClickListener(0), new DialogClickListener(1)).showDialog();
                        }
                        else {
                            // i starts at 0 for whichever of the two loops below runs.
                            int i = 0;
                            if (!editText2.getText().toString().isEmpty()) {
                                final JSONArray issuesJson = new JSONArray();
                                // issueCodes and issueNames are read at the same index, so they
                                // must match in length and order. A shorter issueNames throws into
                                // the outer catch, and nothing is saved or opened.
                                while (i < AppState.current.issueCodes.size()) {
                                    final JSONObject jsonObject = new JSONObject();
                                    jsonObject.put(AppConstants.strings[7], (Object)AppState.current.issueCodes.get(i));
                                    jsonObject.put(AppConstants.strings[18], (Object)AppState.current.issueNames.get(i));
                                    issuesJson.put((Object)jsonObject);
                                    ++i;
                                }
                                // The typed issue goes last with code "0", after every ticked
                                // issue. With two ticked codes the array holds three entries.
                                final JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put(AppConstants.strings[7], (Object)"0");
                                jsonObject2.put(AppConstants.strings[18], (Object)editText2.getText().toString());
                                issuesJson.put((Object)jsonObject2);
                                AppState.current.issues = issuesJson;
                                // otherIssue is set only on this branch; the branch without free
                                // text leaves any earlier value in place.
                                AppState.current.otherIssue = editText2.getText().toString();
                            }
                            else {
                                final JSONArray issuesJson2 = new JSONArray();
                                while (i < AppState.current.issueCodes.size()) {
                                    final JSONObject jsonObject3 = new JSONObject();
                                    jsonObject3.put(AppConstants.strings[7], (Object)AppState.current.issueCodes.get(i));
                                    jsonObject3.put(AppConstants.strings[18], (Object)AppState.current.issueNames.get(i));
                                    issuesJson2.put((Object)jsonObject3);
                                    ++i;
                                }
                                AppState.current.issues = issuesJson2;
                            }
                            // The button's current text picks the exit. The next label continues
                            // to station selection; any other label closes this screen back to the
                            // one that opened it.
                            if (textView.getText().toString().equals(activitySelectIssue.getString(R.string.next))) {
                                // duration is set to a fixed 180 on this path only.
                                AppState.current.duration = "180";
                                // StationResultCallback.selectStation reads the "0" stored under
                                // this first key and, for "0", saves the picked branch and opens
                                // date selection. The two empty entries after it are the ones that
                                // selectStation's other mode passes to its confirm dialog.
                                final HashMap<String, String> hashMap = new HashMap<String, String>();
                                hashMap.put(AppConstants.strings[245], "0");
                                hashMap.put(AppConstants.strings[35], "");
                                hashMap.put(AppConstants.strings[208], "");
                                hashMap.put(AppConstants.strings[7], "");
                                try {
                                    final Intent intent = new Intent(activitySelectIssue, ActivitySelectStation.class);
                                    intent.putExtra("map", hashMap);
                                    activitySelectIssue.startActivity(intent);
                                    activitySelectIssue.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                                catch (Exception ex3) {}
                            }
                            else {
                                // The result is set before finish, so the opening screen receives
                                // RESULT_OK when this one closes.
                                activitySelectIssue.setResult(Activity.RESULT_OK);
                                try {
                                    activitySelectIssue.finish();
                                    activitySelectIssue.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                                catch (Exception ex4) {
                                    ex4.getMessage();
                                }
                            }
                        }
                    }
                }
                catch (Exception ex2) {
                    ex2.getMessage();
                }
                break;
            }
            // Any kind other than 0 behaves as the back button.
            default: {
                final ActivitySelectIssue activitySelectIssue2 = this.activity;
                final int n2 = ActivitySelectIssue.DEFAULT_CODE;
                activitySelectIssue2.onBackPressed();
                break;
            }
        }
    }
}
