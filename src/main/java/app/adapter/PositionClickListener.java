/*
 * Handles a tap on the list item at a fixed position and picks its action from the mode given at
 * construction. Modes 0 and 1 treat the adapter as a JsonItemAdapter: they pack its whole item
 * array, the tapped position and the mode as a string into a map, then open ActivityViewGallery
 * with a fade transition. Any other mode treats the adapter as an AssistantDetailAdapter and opens
 * the dialer with the digits of the entry at that position. Callers must pair each mode with the
 * matching adapter type, because the casts run outside the try blocks and a mismatch throws
 * ClassCastException.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppConstants;

import com.braretix.fordcambodia.android.activity.ActivityViewGallery;

import java.util.HashMap;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * The values 0 and 1 open the gallery and are passed on in the map as "0" or "1"; every other
     * value dials a number.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public PositionClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                JsonItemAdapter jsonItemAdapter = (JsonItemAdapter) this.adapter;
                String[] strArr = AppConstants.strings;
                HashMap hashMap = new HashMap();
                // The items go out as JSON text, so the gallery gets a snapshot of the array taken
                // at click time.
                hashMap.put(strArr[12], jsonItemAdapter.items.toString());
                // The position is sent as a decimal string, so position 3 becomes "3".
                hashMap.put(strArr[7], "" + this.position);
                hashMap.put(strArr[26], "0");
                Context context = jsonItemAdapter.context;
                try {
                    Intent intent = new Intent(context, ActivityViewGallery.class);
                    // The map travels as a Serializable extra under the key "map", which the
                    // receiving activity must read with the same key.
                    intent.putExtra("map", hashMap);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                JsonItemAdapter jsonItemAdapter2 = (JsonItemAdapter) this.adapter;
                String[] strArr2 = AppConstants.strings;
                HashMap hashMap2 = new HashMap();
                hashMap2.put(strArr2[12], jsonItemAdapter2.items.toString());
                hashMap2.put(strArr2[7], "" + this.position);
                // Same as mode 0 except that "1" is stored as the mode value.
                hashMap2.put(strArr2[26], "1");
                Context context2 = jsonItemAdapter2.context;
                try {
                    Intent intent2 = new Intent(context2, ActivityViewGallery.class);
                    intent2.putExtra("map", hashMap2);
                    context2.startActivity(intent2);
                    ((Activity) context2).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                int i = this.position;
                AssistantDetailAdapter assistantDetailAdapter = (AssistantDetailAdapter) this.adapter;
                try {
                    Context context3 = assistantDetailAdapter.activity;
                    // Removes every non-digit character, so "(012) 345-678" becomes "012345678"
                    // and a leading plus sign is lost; getString throws for an out-of-range
                    // position, which ends up in the catch.
                    String replaceAll = assistantDetailAdapter.items.getString(i).replaceAll("[^0-9]", "");
                    // ACTION_DIAL only pre-fills the dialer, so the user still has to confirm the
                    // call.
                    Intent intent3 = new Intent("android.intent.action.DIAL");
                    intent3.setData(Uri.parse("tel:" + replaceAll));
                    context3.startActivity(intent3);
                    return;
                } catch (Exception e) {
                    // The message is read and discarded, so a failed dial is silent.
                    e.getMessage();
                    return;
                }
        }
    }
}
