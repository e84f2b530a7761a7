/*
 * Volley success handler for a hangout removal: it closes the progress dialog, reads the JSON
 * "status" and drops one row from HangoutFriendUnknownAdapter.hangouts before refreshing the whole
 * list.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HangoutFriendUnknownAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * On a "Success" status, removes the row at the captured position from the adapter's list.
 */
public final class HangoutRemoveListener implements Response.Listener {

    public final HangoutFriendUnknownAdapter adapter;

    public final int position;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            // The match ignores case, so "success" also counts. A body without "status" throws
            // JSONException, which is only printed.
            if (new JSONObject(json).getString("status").equalsIgnoreCase("Success")) {
                // position was fixed when the listener was built, so an index past the list's
                // current end throws here and lands in the catch.
                this.adapter.hangouts.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HangoutRemoveListener(HangoutFriendUnknownAdapter hangoutFriendUnknownAdapter, int position) {
        this.adapter = hangoutFriendUnknownAdapter;
        this.position = position;
    }
}
