/*
 * Reads total_points from the top level of a successful points reply, stores it in the activity's
 * points field and shows it; e.g. 120 becomes "120 Points".
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointsListener implements Response.Listener<String> {

    public final FriendProfileActivity activity;

    public PointsListener(FriendProfileActivity friendProfileActivity) {
        this.activity = friendProfileActivity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("return");
            if (success) {
                // A missing or non-numeric total_points throws JSONException, which is printed and
                // leaves both the field and the text unchanged.
                this.activity.points = jsonObject.getInt("total_points");
                this.activity.pointsText.setText(this.activity.points + " Points");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
