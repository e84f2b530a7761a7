/*
 * Handles the reply to the unfollow that FollowClickListener sends. It parses the body as JSON.
 * When "return" is true, it logs an UnFollowRequestFriend analytics event, toasts the server
 * message, and calls notifyDataSetChanged. Unlike UnfollowRemoveListener, it removes no row, so
 * the refresh redraws the same list.
 */
package app.follow;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class UnfollowSuccessListener implements Response.Listener {

    public final FollowerAdapter adapter;
    public final String userName;
    public final String userId;

    public UnfollowSuccessListener(FollowerAdapter adapter, String userName, String userId) {
        this.adapter = adapter;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject object = new JSONObject(body);
            if (object.getBoolean("return")) {
                try {
                    // Analytics errors are caught here so the toast and the refresh still run.
                    MyUtils.FirebaseAnalyticsActionventUnFollowRequest(adapter.firebaseAnalytics, "UnFollowRequestFriend", "" + userName, "" + userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
