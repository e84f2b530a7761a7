package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

/**
 * Reply of the follow request sent from a friend's profile: on a true "return" logs the follow
 * event and shows the server message.
 */
public final class FollowRequestResponseListener implements Response.Listener<String> {
    public final FriendProfileActivity activity;

    public FollowRequestResponseListener(FriendProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                try {
                    MyUtils.FirebaseAnalyticsActionventFollowRequest(this.activity.firebaseAnalytics, "FollowRequestFriend", "" + this.activity.friendId, "" + this.activity.friendName);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                Toast.makeText(this.activity, json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
