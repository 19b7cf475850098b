/*
 * Turns a row click into one of four actions chosen by kind, reading owner, first and second with
 * the casts that kind needs. Kind 3 starts a screen from the adapter's context. Kind 4 passes a
 * map to the adapter's labels. Kind 5 edits the shared AppState and the row's check mark. Any
 * other kind, 6 included, asks labels to open a reward detail. Every exception, such as a failed
 * cast, a null or a missing JSON key, is swallowed, so the click simply ends.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;
import com.braretix.fordcambodia.android.activity.ActivityRoadside;

import java.util.HashMap;

import org.json.JSONObject;

import app.adapter.AssistantViewHolder;
import app.adapter.IssueViewHolder;
import app.adapter.MultiTypeAdapter;
import app.dispatch2.CallbackDispatcher;
import app.state.AppState;
import app.util2.AppConstants;
import kotlin.jvm.functions.Function1;

/**
 * Row clicks of IssueAdapter and MultiTypeAdapter; kind picks the row: 3 an assistant card (opens
 * its detail, or the roadside screen), 4 a reserved reward (handed to the adapter's exchange function), 5 an issue row
 * (toggles it in the booking), 6 a service reward card (opens the reward detail).
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The adapter for kinds 3, 4 and default; kind 5 never reads it.
     */
    public final Object owner;
    /**
     * The AssistantViewHolder for kind 3, the reward JSON for 4, the issue JSON for 5, and the
     * reward id string for default.
     */
    public final Object first;
    /**
     * For kind 3 its toString() goes under [12], so a null throws and is swallowed. It is the
     * exchange JSON for 4 and the IssueViewHolder for 5.
     */
    public final Object second;
    public final int kind;

    public ItemClickListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (kind) {
                case 3: {
                    Context context = ((MultiTypeAdapter) owner).context;
                    HashMap<String, String> map = new HashMap<>();
                    map.put(AppConstants.strings[18], ((AssistantViewHolder) first).titleView.getText().toString());
                    map.put(AppConstants.strings[12], second.toString());
                    // The third card (MultiTypeAdapter's fixed order) is roadside, whose terms and
                    // hotlines ActivityRoadside shows.
                    Class<?> screen = ((AssistantViewHolder) first).getAdapterPosition() == 2
                            ? ActivityRoadside.class : ActivityAssistantDetail.class;
                    context.startActivity(new Intent(context, screen).putExtra("map", map));
                    break;
                }
                case 4: {
                    JSONObject reward = (JSONObject) first;
                    JSONObject exchange = (JSONObject) second;
                    HashMap<String, String> map = new HashMap<>();
                    // A fixed "1" under [245]; the other three values come from the two JSON
                    // objects, and a missing key throws before the function is called.
                    map.put(AppConstants.strings[245], "1");
                    map.put(AppConstants.strings[7], reward.getString(AppConstants.strings[7]));
                    map.put(AppConstants.strings[35], reward.getString(AppConstants.strings[35]));
                    map.put(AppConstants.strings[224], exchange.getString(AppConstants.strings[224]));
                    Object onExchange = ((MultiTypeAdapter) owner).labels;
                    // When labels is not a Function1, null included, the map is built and dropped
                    // with no effect.
                    if (onExchange instanceof Function1) {
                        ((Function1<Object, Object>) onExchange).invoke(map);
                    }
                    break;
                }
                case 5: {
                    JSONObject item = (JSONObject) first;
                    IssueViewHolder holder = (IssueViewHolder) second;
                    // issueCodes/issueNames are what IssueClickListener books; names/values (the
                    // same pairs) are what IssueAdapter checks rows against when it binds again.
                    AppState state = AppState.current;
                    String code = item.getString(AppConstants.strings[7]);
                    // A non-negative index means the issue is already chosen, so this click clears
                    // it; otherwise it is added. For example, with issueCodes [A, B], clicking B
                    // removes index 1, and clicking C appends C.
                    int at = state.issueCodes.indexOf(code);
                    if (at >= 0) {
                        // Both lists are removed at the same int index, which keeps each code
                        // paired with its name.
                        state.issueCodes.remove(at);
                        state.issueNames.remove(at);
                        // names is searched by the code itself rather than reusing at, so this
                        // works even if its order differs; a code absent from names leaves names
                        // and values unchanged.
                        int named = state.names.indexOf(code);
                        if (named >= 0) {
                            state.names.remove(named);
                            state.values.remove(named);
                        }
                        holder.checkedImage.setVisibility(View.GONE);
                    } else {
                        // The name is read before any list changes, so a missing key throws with
                        // all four lists still in step.
                        String name = item.getString(AppConstants.strings[35]);
                        state.issueCodes.add(code);
                        state.issueNames.add(name);
                        state.names.add(code);
                        state.values.add(name);
                        holder.checkedImage.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default: {
                    ((CallbackDispatcher) ((MultiTypeAdapter) owner).labels).openRewardsDetail((String) first);
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
