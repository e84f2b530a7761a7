/*
 * Parses the follow-count reply and writes both totals into HomeFragment's follower and following
 * views; when "return" is false the views keep their text.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowCountResponseListener implements Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;

        try {
            JSONObject response1 = new JSONObject(res);
            // A missing "return" or "data" key throws JSONException, which is only printed, so the
            // views keep their old text.
            boolean rsponse = response1.getBoolean("return");
            if (rsponse) {
                JSONObject object = response1.getJSONObject("data");
                // getString also turns numbers into text, so a data object
                // {"totalfollowere":12,"totalfollowing":3} shows 12 and 3.
                fragment.followersText.setText(object.getString("totalfollowere") + "");
                fragment.followingText.setText(object.getString("totalfollowing") + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public FollowCountResponseListener(HomeFragment homeFragment) {
        this.fragment=homeFragment;
    }
}
