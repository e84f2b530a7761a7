/*
 * Handles the follow reply by parsing the body as JSON. Only when its boolean "return" is true
 * does it log a FollowRequestFriend analytics event with userId and userName and toast the
 * server's "message". A false flag leaves the UI unchanged. Unparsable JSON, or a missing "return"
 * or "message" key, throws inside the outer try, and the error is only printed.
 */
package app.follow;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class FollowSuccessListener implements Response.Listener {

    public final String userId;
    public final String userName;
    public final FollowerAdapter adapter;

    public FollowSuccessListener(FollowerAdapter adapter, String userId, String userName) {
        this.adapter = adapter;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject object = new JSONObject(body);
            if (object.getBoolean("return")) {
                // The inner try stops an analytics failure from skipping the toast.
                try {
                    MyUtils.FirebaseAnalyticsActionventFollowRequest(adapter.firebaseAnalytics, "FollowRequestFriend", "" + userId, "" + userName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
