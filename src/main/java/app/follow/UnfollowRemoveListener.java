/*
 * Handles the reply to the unfollow that UnfollowClickListener sends. It parses the body as JSON.
 * When "return" is true, it logs an UnFollowRequestFriend analytics event, toasts the server
 * message, removes the first row whose user id matches userId, and refreshes the list. A false
 * flag or an unparsable body leaves the list as it was.
 */
package app.follow;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class UnfollowRemoveListener implements Response.Listener {

    public final FollowerAdapter adapter;
    public final String userName;
    public final String userId;

    public UnfollowRemoveListener(FollowerAdapter adapter, String userName, String userId) {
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
                    MyUtils.FirebaseAnalyticsActionventUnFollowRequest(adapter.firebaseAnalytics, "UnFollowRequestFriend", "" + userName, "" + userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                // Drops the unfollowed user's row, wherever it sits now: an earlier reply may have
                // removed a row above it since the click.
                for (int i = 0; i < adapter.users.size(); i++) {
                    // Ids are compared as text, so the value from getUserId is turned into a
                    // string with "" +. For example, a numeric id 42 becomes "42" and matches a
                    // userId of "42".
                    if (userId.equals("" + adapter.users.get(i).getUserId())) {
                        adapter.users.remove(i);
                        // Stops at the first match, so a duplicated id loses only one row. With no
                        // match, nothing is removed, but the list is still refreshed.
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
