/*
 * Reads the trip total from the reply's data field into HomeFragment.totalTrips and shows it in
 * the trips view.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCountResponseListener implements Response.Listener {
    public final HomeFragment fragment;

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;

        try {
            JSONObject response1 = new JSONObject(res);
            boolean rsponse = response1.getBoolean("return");

            if (rsponse) {
                // Here data is a plain number, not an object: {"return":true,"data":4} displays "4
                // Trips". A false return leaves the view as it was.
                fragment.totalTrips = response1.getInt("data");

                fragment.tripsText.setText(fragment.totalTrips + " Trips");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public TripCountResponseListener(HomeFragment homeFragment) {
        this.fragment=homeFragment;
    }
}
