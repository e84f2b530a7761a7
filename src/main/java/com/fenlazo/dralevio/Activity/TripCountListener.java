/*
 * Reads the trip total from the data field of a successful reply and shows it in the activity's
 * trip count view; e.g. data 7 becomes "7 Trips".
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCountListener implements Response.Listener<String> {

    public final FriendProfileActivity activity;

    public TripCountListener(FriendProfileActivity friendProfileActivity) {
        this.activity = friendProfileActivity;
    }

    @Override
    public final void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("return");
            if (success) {
                // A missing or non-numeric data value throws JSONException, which is printed and
                // leaves the text unchanged; a false return is also ignored.
                int count = jsonObject.getInt("data");
                this.activity.tripCountText.setText(count + " Trips");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
