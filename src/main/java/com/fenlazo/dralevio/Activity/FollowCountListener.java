/*
 * Parses the reply with the follower and following totals and writes both numbers into
 * FriendProfileActivity's count views; a false "return" or malformed JSON leaves the views as they
 * were.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowCountListener implements Response.Listener<String> {

    public final FriendProfileActivity activity;

    public FollowCountListener(FriendProfileActivity friendProfileActivity) {
        this.activity = friendProfileActivity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("return");
            if (success) {
                JSONObject data = jsonObject.getJSONObject("data");
                // Both keys sit under data and are read as strings. If only totalfollowing is
                // missing, the followers text is already set when the JSONException stops the
                // method.
                this.activity.followersCount.setText("" + data.getString("totalfollowere"));
                this.activity.followingCount.setText("" + data.getString("totalfollowing"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
