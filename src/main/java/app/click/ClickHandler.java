/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener: each
 * instance holds an integer kind, an owner and a payload, and onClick switches on the kind to cast
 * both to the types that branch expects. Most branches read fields from a JSON payload, put them
 * into a string map and start another activity with that map under the extra "map" and a fade
 * transition. Other branches check form input before sending a request, toggle a bottom sheet, or
 * write values into the shared AppState.current object that later screens read. Kinds 16 to 26 run
 * in private helpers, and any other kind hands the click to a wrapped listener. In most branches a
 * missing JSON key or a failed activity start is caught and dropped, so the click does nothing,
 * but an owner of the wrong type throws ClassCastException out of onClick.
 */
package app.click;

import static app.state.AppState.current;
import static app.util2.ApiUtils.INSTANCE;
import static app.util2.ApiUtils.readDecryptedFile;
import static app.util2.ApiUtils.saveEncryptedFile;
import static app.util2.ApiUtils.showConfirmDialog;
import static app.util2.ApiUtils.showInfoDialogWithCallback;
import static app.util2.AppConstants.strings;

import app.dispatch5.ConfirmAction;

import app.adapter.BannerPagerAdapter;
import app.adapter.JsonItemAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.RecordAdapter;
import app.adapter.RoadsideTermAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callback.LoginCallback;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityAccessoryDetail;
import com.braretix.fordcambodia.android.activity.ActivityAddVehicle;
import com.braretix.fordcambodia.android.activity.ActivityAssistantDetail;
import com.braretix.fordcambodia.android.activity.ActivityEntertainmentList;
import com.braretix.fordcambodia.android.activity.ActivityFinancingCalculator;
import com.braretix.fordcambodia.android.activity.ActivityGallery;
import com.braretix.fordcambodia.android.activity.ActivityGameList;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityLocation;
import com.braretix.fordcambodia.android.activity.ActivityLogin;
import com.braretix.fordcambodia.android.activity.ActivityPartnershipDetail;
import com.braretix.fordcambodia.android.activity.ActivityPlayGame;
import com.braretix.fordcambodia.android.activity.ActivityPlayVideo;
import com.braretix.fordcambodia.android.activity.ActivityProductDetail;
import com.braretix.fordcambodia.android.activity.ActivitySelectCar;
import com.braretix.fordcambodia.android.activity.ActivitySelectMileage;
import com.braretix.fordcambodia.android.activity.ActivitySelectTime;
import com.braretix.fordcambodia.android.activity.ActivityVehicle;
import com.braretix.fordcambodia.android.activity.ActivityVehicleHistory;
import com.braretix.fordcambodia.android.activity.ActivityViewHistory;
import com.braretix.fordcambodia.android.activity.ActivityWebviewDetail;

import app.dispatch2.CallbackDispatcher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import records.EntertainmentItem;
import records.GameItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ApiUtils;

import widget.ListenerWrapper;

/**
 * One instance is made per clickable view; the kind fixed at construction picks the branch, so
 * owner and payload must match the types that branch casts them to.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 to 26 have their own handling; any other value takes the delegating
     * default branch.
     */
    public final int kind;
    /**
     * The screen, adapter or dialog the click acts on, cast in each branch to get a context or
     * call its methods.
     */
    public final Object owner;
    /**
     * Per-item data, most often a JSONObject row, but also a view, a String, a JSONArray, a record
     * item or a listener, depending on kind.
     */
    public final Object payload;

    /**
     * Argument order is owner, kind, payload; nothing is checked here, so a mismatch only shows
     * when the view is clicked.
     */
    public ClickHandler(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        // Each case returns on its own; no case falls through into the next.
        switch (kind) {
            case 0: {
                JSONObject json = (JSONObject) payload;
                int index = ActivityAccessoryDetail.DEFAULT_INDEX;
                ActivityAccessoryDetail activity = (ActivityAccessoryDetail)owner;

                // getClass() is only there to throw NullPointerException at once if the owner is
                // null; the same call appears in most branches below.
                activity.getClass();
                try {
                    // A DIAL intent opens the dialer with the number filled in but does not place
                    // the call; a missing key or a failed start is swallowed.
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", json.getString(strings[51]), null)));
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 1: {
                int index = ActivityAddVehicle.DEFAULT_INDEX;
                ActivityAddVehicle activity = (ActivityAddVehicle) owner;
                activity.getClass();
                // Runs before any check, so every click gets it, including clicks that are then
                // rejected.
                INSTANCE.attachPressFeedback(view);
                // The checks are nested in this order: vehicle name, then the plate field given as
                // payload, then model id. The first one that is empty picks the warning shown at
                // the bottom of its block.
                if (!activity.vehicleName.isEmpty()) {
                    if (!((EditText) payload).getText().toString().isEmpty()) {
                        if (!activity.vehicleModelId.isEmpty()) {
                            // The endpoint is the concatenation of three entries from the shared
                            // strings table.
                            String url = strings[0] + strings[1] + strings[96];
                            // The plate sent is read from the edtPlate view by id, and the leading
                            // "" + turns the text into a new String.
                            String plate = "" + ((EditText)activity.findViewById(R.id.edtPlate)).getText().toString();
                            HashMap<String, String> map = new HashMap<>();
                            map.put(strings[70], activity.vehicleName);
                            map.put(strings[57], activity.vehicleYearId);
                            map.put(strings[42], activity.vehicleModelId);
                            // The stored phone is read back from the encrypted "info" file under
                            // the same key the login branch uses for the phone number.
                            map.put(strings[51], readDecryptedFile(activity, "info"));
                            map.put(strings[58], plate);
                            map.put(strings[97], "1");
                            map.put(strings[142], activity.vehicleType);
                            // Until a province is picked there is no plate type to check or send.
                            if (activity.vehicleType == null) {
                                showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.select_province));
                                return;
                            }
                            // Plate length rules by type: type "1" has no length limits; type "0"
                            // may be 1 to 9 characters; any other type needs 7 to 9. For example,
                            // "ABC12" (5 characters) passes with type "0" and fails with type "2".
                            if (plate.length() > 9 && !activity.vehicleType.equals("1")) {
                                showConfirmDialog(activity, activity.getString(R.string.information), activity.getString(R.string.ok), activity.getString(R.string.plate_incorrect_format));
                                return;
                            }
                            if (plate.length() < 7 && !activity.vehicleType.equals("1") && !activity.vehicleType.equals("0")) {
                                showConfirmDialog(activity, activity.getString(R.string.information), activity.getString(R.string.ok), activity.getString(R.string.plate_incorrect_format));
                                return;
                            }
                            // Empty plates are rejected whatever the type, because types "0" and
                            // "1" skip the minimum-length check above.
                            if (plate.length() < 1) {
                                showConfirmDialog(activity, activity.getString(R.string.information), activity.getString(R.string.ok), activity.getString(R.string.plate_incorrect_format));
                                return;
                            }
                            // The vehicle code is sent only once the activity marks its data as
                            // loaded; otherwise the key is left out of the request.
                            if (activity.dataLoaded) {
                                map.put(strings[116], activity.vehicleCode);
                            }
                            activity.showLoading();
                            // Method code 1 and a CallbackDispatcher of kind 10 bound to this
                            // activity; the dispatcher is passed the response.
                            INSTANCE.sendRequestWithMethod(activity, 1, url, map, new CallbackDispatcher(10, activity));
                            return;
                        }
                        showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.select_model));
                        return;
                    }
                    else if(((CheckBox)activity.findViewById(R.id.ckNoPlate)).isChecked()){
                        showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.input_chassis));
                        return;
                    }
                    showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.input_plate));
                    return;
                }
                showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.select_model));
                return;
            }
            case 2: {
                ActivityLocation activity = (ActivityLocation) owner;
                int state = activity.bottomSheetBehavior.getState();
                ImageView imageView = (ImageView) payload;
                // Only the expanded state collapses the sheet; any other state (collapsed,
                // dragging, settling, hidden) expands it, and the icon is swapped to match.
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_zoom_in));
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_zoom_out));
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 3: {
                int index = ActivityLogin.DEFAULT_FLAG;

                ActivityLogin activity = (ActivityLogin) owner;
                activity.getClass();
                INSTANCE.attachPressFeedback((CardView) payload);
                EditText edtName = activity.findViewById(R.id.edtName);
                EditText edtPhone = activity.findViewById(R.id.edtPhone);
                // The typed name goes into shared state before any check, so it is kept even when
                // the input is rejected below.
                current.name = edtName.getText().toString();
                if (edtPhone.getText().toString().isEmpty() || edtName.getText().toString().isEmpty()) {
                    showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.require_input));
                    return;
                } else if (edtPhone.getText().toString().length() <= 8 || edtPhone.getText().toString().length() >= 11) {
                    showConfirmDialog(activity, activity.getString(R.string.warning), activity.getString(R.string.ok), activity.getString(R.string.wrong_phone));
                    return;
                } else {
                    // The name is written to the encrypted "name" file only after both checks
                    // pass.
                    saveEncryptedFile(activity, "name", edtName.getText().toString());
                    // Login URL: two base entries, a path entry, "/", then an action entry.
                    String format = "" + strings[0] + strings[1] + strings[173] + "/" + strings[169];
                    String phone = "" + ((EditText) activity.findViewById(R.id.edtPhone)).getText().toString();
                    HashMap<String, String> params = new HashMap<>();
                    params.put(strings[51], phone);
                    activity.showLoading();
                    // LoginCallback of kind 28 gets the activity and the phone number so the
                    // response can be matched to this input; the false flag is passed as given.
                    ApiUtils.sendStringPost(format, params, new LoginCallback(28, activity, phone, false));
                    return;
                }
            }
            case 4: {
                int index = ActivityProductDetail.DEFAULT_INDEX;

                ActivityProductDetail productDetail = (ActivityProductDetail)owner;
                productDetail.getClass();
                Map<String, String> params = new HashMap<>();
                // The whole JSON object is sent on as one serialized string under a single key.
                params.put(strings[12], ((JSONObject) payload).toString());
                try {
                    Intent i = new Intent(productDetail, ActivityGallery.class);
                    // HashMap is Serializable, and the cast picks the putExtra overload that
                    // stores it as a serializable extra; the same pattern is used in every branch
                    // that starts an activity.
                    i.putExtra("map", (Serializable) params);
                    productDetail.startActivity(i);
                    productDetail.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception e2) {
                    // Failures to start the gallery are ignored, so the click just does nothing.
                    return;
                }
            }
            case 5: {
                int index = ActivityProductDetail.DEFAULT_INDEX;

                ActivityProductDetail activity = (ActivityProductDetail) owner;
                activity.getClass();
                Map<String, String> params = new HashMap<>();
                // The payload here is a plain String value that is sent on unchanged to the
                // financing calculator.
                params.put(strings[32], (String) payload);
                try {
                    Intent i2 = new Intent(activity, ActivityFinancingCalculator.class);
                    i2.putExtra("map", (Serializable) params);
                    activity.startActivity(i2);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception e3) {
                    return;
                }
            }
            case 6: {
                JSONArray array = (JSONArray) payload;
                // The owner is a MessageDialog, and the activity is taken from its host field and
                // cast.
                ActivityProductDetail activity = (ActivityProductDetail) ((MessageDialog) owner).host;
                Map<String, String> params;
                try {
                    params = new HashMap<>();
                    params.put(strings[18], activity.getString(R.string.ass_sale));
                    // Only the first element is used; an empty array throws JSONException, and the
                    // branch returns before any intent is built.
                    params.put(strings[12], array.getJSONObject(0).toString());
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
                try {
                    Intent i3 = new Intent(activity, ActivityAssistantDetail.class);
                    i3.putExtra("map", (Serializable) params);
                    activity.startActivity(i3);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception e4) {
                    return;
                }
            }
            case 7: {
                JSONObject json = (JSONObject) payload;
                BannerPagerAdapter adapter = (BannerPagerAdapter) owner;
                adapter.getClass();
                Map<String, String> data;
                try {
                    // The literal "false" in this field means the banner has no target, so the
                    // click returns with no effect.
                    if (json.getString(strings[24]).equals("false")) {
                        return;
                    }
                    data = new HashMap<>();
                    data.put(strings[7], json.getString(strings[24]));
                    // The adapter context must be an ActivityHome; any other context throws
                    // ClassCastException, which the catch below swallows.
                    ActivityHome productDetail = ((ActivityHome) adapter.context);
                    Intent intent = new Intent(productDetail, ActivityProductDetail.class);
                    intent.putExtra("map",(Serializable) data);
                    productDetail.startActivity(intent);
                    productDetail.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 8: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                try {
                    // Six fields are copied into shared state in turn before onCarSelected runs.
                    // If a later key is missing, the earlier fields stay overwritten and
                    // onCarSelected is not called.
                    current.vehicleId = json.getString(strings[116]);
                    current.model = json.getString(strings[57]);
                    current.year = json.getString(strings[42]);
                    current.plate = json.getString(strings[58]);
                    current.id = json.getString(strings[7]);
                    current.vehicleType = json.getString(strings[142]);

                    ((ActivitySelectCar) adapter.context).onCarSelected();
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 9: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                Map<String, String> data;
                try {
                    data = new HashMap<>();
                    // Title and id go to the web detail screen, the same steps as kind 13 and the
                    // openWebviewDetail helper.
                    data.put(strings[18], json.getString(strings[18]));
                    data.put(strings[7], json.getString(strings[7]));
                    Context activity = adapter.context;
                    Intent intent = new Intent(activity, ActivityWebviewDetail.class);
                    intent.putExtra("map",(Serializable) data);
                    activity.startActivity(intent);
                    ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 10: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                Map<String, String> data;
                boolean group_game;
                try {
                    data = new HashMap<>();
                    data.put(strings[18], json.getString(strings[18]));
                    // The category decides the target before any navigation: a value of exactly
                    // "games" opens the game list, and any other value opens the entertainment
                    // list.
                    group_game = json.getString(strings[168]).equals("games");
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
                Context context = adapter.context;
                try {
                    if (group_game) {
                        Intent intent = new Intent(context, ActivityGameList.class);
                        intent.putExtra("map",(Serializable) data);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return;
                    }
                    // Only the non-game list gets the id; the game list gets just the title.
                    data.put(strings[7], json.getString(strings[7]));
                    Intent intent = new Intent(context, ActivityEntertainmentList.class);
                    intent.putExtra("map",(Serializable) data);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    return;
                }
            }
            case 11: {
                EntertainmentItem item = (EntertainmentItem) payload;
                com.google.android.material.internal.h_2 helper = (com.google.android.material.internal.h_2)owner;
                helper.getClass();
                Map<String, String> data;
                try {
                    data = new HashMap<>();
                    // Video id and title come from the record item rather than from JSON, so here
                    // only a failing cast or activity start can reach the catch.
                    data.put(strings[7], item.id);
                    data.put(strings[18], item.title);
                    // The context is taken from the owner's field and cast inside the try, so a
                    // wrong type there is swallowed rather than thrown.
                    Context activity = (Context) helper.f;
                    Intent intent = new Intent(activity, ActivityPlayVideo.class);
                    intent.putExtra("map",(Serializable) data);
                    activity.startActivity(intent);
                    ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 12: {
                GameItem item = (GameItem) payload;
                com.google.android.material.internal.h_2 helper = (com.google.android.material.internal.h_2)owner;
                helper.getClass();
                Map<String, String> data;
                try {
                    data = new HashMap<>();
                    data.put(strings[18], item.title);
                    // The game's URL is passed on with its title for the game player screen.
                    data.put(strings[179], item.url);
                    Context activity = (Context) helper.f;
                    Intent intent = new Intent(activity, ActivityPlayGame.class);
                    intent.putExtra("map",(Serializable) data);
                    activity.startActivity(intent);
                    ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 13: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                Map<String, String> data;
                try {
                    data = new HashMap<>();
                    data.put(strings[18], json.getString(strings[18]));
                    data.put(strings[7], json.getString(strings[7]));
                    Context activity = adapter.context;
                    Intent intent = new Intent(activity, ActivityWebviewDetail.class);
                    intent.putExtra("map",(Serializable) data);
                    activity.startActivity(intent);
                    ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    return;
                }
            }
            case 14: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                try {
                    // A mileage value of "0" opens a dialog for entering another mileage, using a
                    // second field; any other value goes straight to the station step. Either call
                    // happens before the shared state below is written.
                    if (json.getString(strings[76]).equals("0")) {
                        ((ActivitySelectMileage)adapter.context).showOtherMileDialog(json.getString(strings[73]));
                    } else {
                        ((ActivitySelectMileage)adapter.context).goToStation();

                    }
                    // The issue list always holds a single entry with id "0" and the localized
                    // engine-oil title.
                    JSONArray oilList = new JSONArray();
                    JSONObject engineObj = new JSONObject();
                    engineObj.put(strings[7],"0");
                    engineObj.put(strings[18],adapter.context.getString(R.string.oil_engine));
                    oilList.put(engineObj);
                    // The display mileage gets a "km" suffix, for example "5000" becomes "5000km",
                    // while the raw value is stored separately.
                    current.mileage = json.getString(strings[74]) + "km";
                    current.mileageValue = json.getString(strings[76]);
                    // The day value is split on the decimal point into hours and a fraction turned
                    // into minutes; a single fraction digit below 6 is multiplied by ten, so "2.3"
                    // gives 2*60+30 = 150, "2.45" gives 165 and "2.05" gives 125.
                    String[] daySplit = json.getString(strings[75]).split("\\.");
                    int time = 0;
                    if(daySplit.length > 1) {
                        time = Integer.parseInt(daySplit[1]);
                        if (time < 6 && daySplit[1].length() == 1)
                            time = time * 10;
                    }
                    // Without a fraction, "3" gives 180; a non-numeric part throws
                    // NumberFormatException, leaving duration and issues unset.
                    current.duration = String.valueOf(daySplit.length > 1 ? (Integer.parseInt(daySplit[0]) * 60 + time)
                            : (Integer.parseInt(daySplit[0]) * 60));

                    // Issues are set last, so any exception earlier in this block leaves the
                    // previous list in place.
                    current.issues = oilList;
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 15: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                try {
                    // Only a value of "1" opens the web detail; any other value shows the message
                    // from another field as a short toast.
                    if (json.getString(strings[26]).equals("1")) {
                        Map<String, String> data = new HashMap<>();
                        data.put(strings[18], json.getString(strings[18]));
                        data.put(strings[7], json.getString(strings[7]));
                        Context activity = adapter.context;
                        Intent intent = new Intent(activity, ActivityWebviewDetail.class);
                        intent.putExtra("map",(Serializable) data);
                        activity.startActivity(intent);
                        ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return;
                    }
                    Toast.makeText(adapter.context,json.getString(strings[100]), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception ex) {
                    ex.getMessage();
                    return;
                }
            }
            case 16:
                // Kinds 16 and 18 to 26 are handled in helpers that read the same owner and
                // payload fields.
                openPartnershipDetail(view);
                return;
            case 17: {
                JSONObject json = (JSONObject) payload;
                JsonItemAdapter adapter = (JsonItemAdapter) owner;
                adapter.getClass();
                Map<String, String> data;
                try {
                    data = new HashMap<>();
                    // Only the id is passed, unlike the banner branch, which takes the id from a
                    // different field of its JSON.
                    data.put(strings[7], json.getString(strings[7]));
                    Context activity = adapter.context;
                    Intent intent = new Intent(activity, ActivityProductDetail.class);
                    intent.putExtra("map",(Serializable) data);
                    activity.startActivity(intent);
                    ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ex) {
                    return;
                }
            }
            case 18:
                openWebviewDetail(view);
                return;
            case 19:
                callRemote(view);
                return;
            case 20:
                dialPhone(view);
                return;
            case 21:
                openFacebook(view);
                return;
            case 22:
                submitForm(view);
                return;
            case 23:
                selectTime(view);
                return;
            case 24:
                openVehicle(view);
                return;
            case 25:
                openVehicleHistory(view);
                return;
            case 26:
                showCancelConfirm(view);
                return;
            default:
                // Fallback for any other kind: the owner must be a ListenerWrapper and the payload
                // a listener, which runs before the event is reported.
                ListenerWrapper wrapper = (ListenerWrapper)owner;
                wrapper.getClass();
                ((View.OnClickListener) payload).onClick(view);
                // Event code 1 is reported only if the wrapped listener returns normally; an
                // exception from it skips the report.
                wrapper.notifyEvent(1);
            return;
        }
    }

    /**
     * Opens the partnership detail with the row's id and a second field; a missing key or failed
     * start is swallowed.
     */
    private final void openPartnershipDetail(View view) {
        JSONObject json = (JSONObject) payload;
        JsonItemAdapter adapter = (JsonItemAdapter)owner;
        adapter.getClass();
        Map<String, String> data;
        try {
            data = new HashMap<>();
            data.put(strings[7], json.getString(strings[7]));
            data.put(strings[35], json.getString(strings[35]));
            Context activity = adapter.context;
            Intent intent = new Intent(activity, ActivityPartnershipDetail.class);
            intent.putExtra("map",(Serializable) data);
            activity.startActivity(intent);
            ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
    }

    /**
     * Opens the web detail with the row's title and id, the same steps as kinds 9 and 13.
     */
    private final void openWebviewDetail(View view) {
        JSONObject json = (JSONObject) payload;
        JsonItemAdapter adapter = (JsonItemAdapter)owner;
        adapter.getClass();
        Map<String, String> data;
        try {
            data = new HashMap<>();
            data.put(strings[18], json.getString(strings[18]));
            data.put(strings[7], json.getString(strings[7]));
            Context activity = adapter.context;
            Intent intent = new Intent(activity, ActivityWebviewDetail.class);
            intent.putExtra("map",(Serializable) data);
            activity.startActivity(intent);
            ((Activity) activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
    }

    /**
     * Hands the String payload to the adapter's labels object, which must be a CallbackDispatcher;
     * any exception, a failed cast included, is swallowed.
     */
    private final void callRemote(View view) {
        String text = (String) payload;
        MultiTypeAdapter adapter = (MultiTypeAdapter)owner;
        adapter.getClass();
        try {
            ((CallbackDispatcher)adapter.labels).openRewardsDetail(text);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private final void dialPhone(View view) {
        JSONObject json = (JSONObject) payload;
        RoadsideTermAdapter adapter = (RoadsideTermAdapter)owner;
        adapter.getClass();
        Context activity;
        try {
            activity = adapter.activity;
            // Every non-digit is removed before dialing, so "(012) 345-678" becomes "012345678";
            // an empty result still opens the dialer, with no number.
            String number = json.getString(strings[35]).replaceAll("[^0-9]", "");
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + number));
            activity.startActivity(intent);
            return;
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
    }

    /**
     * The owner is cast outside the try, so a wrong adapter type throws; inside, the context must
     * be an ActivityHome.
     */
    private final void openFacebook(View view) {
        JSONObject json = (JSONObject) payload;
        Context context = ((JsonItemAdapter)this.owner).context;
        try {
            ActivityHome activityHome = (ActivityHome) context;
            activityHome.getClass();
            activityHome.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(json.getString(strings[24]))));
        } catch (JSONException ex2) {
            ex2.getMessage();
            ActivityHome activityHome2 = (ActivityHome) context;
            activityHome2.getClass();
            activityHome2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/example-page")));
            return;
        }
    }

    /**
     * Passes the row's id and a second field to the adapter's labels object, which must be a
     * StationResultCallback; failures are swallowed.
     */
    private final void submitForm(View view) {
        JSONObject json = (JSONObject) payload;
        MultiTypeAdapter adapter = (MultiTypeAdapter)owner;
        adapter.getClass();
        try {
            ((StationResultCallback)adapter.labels).selectStation(json.getString(strings[7]),json.getString(strings[35]));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private final void selectTime(View view) {
        JSONObject json = (JSONObject) payload;
        RecordAdapter adapter = (RecordAdapter)owner;
        adapter.getClass();
        try {

            ((ActivitySelectTime) adapter.activity).checkTimeSlot(json.getString(strings[66]));
            // The selected time is stored as a new String built from the same field passed to
            // checkTimeSlot.
            current.time = "" + json.getString(strings[66]);
            return;
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
    }

    private final void openVehicle(View view) {
        JSONObject json = (JSONObject) payload;
        JsonItemAdapter adapter = (JsonItemAdapter)owner;
        adapter.getClass();
        try {
            ((ActivityVehicle) adapter.context).submitVehicle(json.getString(strings[116]), json);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Opens the history viewer for one record with the whole JSON row serialized under one key.
     */
    private final void openVehicleHistory(View view) {
        RecordAdapter adapter = (RecordAdapter)owner;
        adapter.getClass();
        Map<String, String> map = new HashMap<>();
        map.put(strings[12], ((JSONObject) payload).toString());
        // The adapter's activity must be an ActivityVehicleHistory; this cast is outside the try,
        // so a wrong type throws from onClick.
        Activity ss = (ActivityVehicleHistory) adapter.activity;
        try {
            Intent i = new Intent(ss, ActivityViewHistory.class);
            i.putExtra("map",(Serializable) map);
            // Request code 13 marks this launch, and the result comes back to the history
            // activity's result handler.
            ss.startActivityForResult(i,13);
            ss.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }

    /**
     * Builds the data for a cancel request and asks the user to confirm before anything is sent;
     * unlike most branches, the adapter is not null-checked with getClass.
     */
    private final void showCancelConfirm(View view) {
        JSONObject json = (JSONObject) payload;
        JsonItemAdapter adapter = (JsonItemAdapter)owner;
        Context context = adapter.context;
        try {
            Map<String, String> data = new HashMap<>();
            // The phone number comes from the encrypted "info" file, as in the add-vehicle branch.
            data.put(strings[51], readDecryptedFile(context, "info"));
            data.put(strings[7], json.getString(strings[7]));
            // Several fields are copied under different keys than the ones they are read from; the
            // pairs go as written here.
            data.put(strings[63], json.getString(strings[67]));
            data.put(strings[66], json.getString(strings[62]));
            data.put(strings[68], json.getString(strings[61]));
            data.put(strings[116], json.getString(strings[116]));
            data.put(strings[89], json.getString(strings[89]));
            data.put(strings[86], json.getString(strings[86]));
            // Nothing is sent at this point: the map goes into a ConfirmAction of kind 15 with the
            // adapter, and that action runs the request if the user confirms.
            showInfoDialogWithCallback(adapter.context, adapter.context.getString(R.string.cancel_alert), context.getString(R.string.cancel),new ConfirmAction(adapter, 15, data));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
