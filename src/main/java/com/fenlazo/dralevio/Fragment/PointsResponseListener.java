/*
 * Reads the points total from the reply, stores it in HomeFragment.totalPoints and shows it in the
 * points view.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PointsResponseListener implements Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;

        try {
            JSONObject response1 = new JSONObject(res);
            boolean rsponse = response1.getBoolean("return");

            if (rsponse) {
                // getInt also accepts numeric strings, so a total_points of 250 or "250" displays
                // as "250 Points". A missing key is caught below and changes nothing.
                fragment.totalPoints = response1.getInt("total_points");

                fragment.pointsText.setText(fragment.totalPoints + " Points");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public PointsResponseListener(HomeFragment homeFragment) {
        this.fragment=homeFragment;
    }
}
