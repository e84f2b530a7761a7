/*
 * Confirms an unfollow on the friend profile screen. When "return" is true, it logs an analytics
 * event with the friend's name and id read from the activity, then shows the server's "message" as
 * a toast. The analytics call has its own try, so a failure there still lets the toast appear;
 * other parse failures are printed and nothing is shown.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class UnfollowResponseListener implements Response.Listener {
    public final FriendProfileActivity activity;

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(response1);
            if (jSONObject.getBoolean("return")) {
                try {
                    MyUtils.FirebaseAnalyticsActionventUnFollowRequest(this.activity.firebaseAnalytics, "UnFollowRequestFriend", "" + this.activity.friendName, "" + this.activity.friendId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                Toast.makeText(this.activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UnfollowResponseListener(FriendProfileActivity activity) {
        this.activity = activity;
    }
}
