/*
 * Handles the reply to a like or unlike sent from the trips feed grid. Only a JSON reply with
 * "return" true changes anything, and the trip is picked by the position captured when the
 * listener was built.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripsFeedGridAdapter;

import org.json.JSONObject;

/**
 * After the server confirms, sets the trip's own like flag (isLikeCount) and adjusts its like
 * count in adapter.trips.
 */
public final class TripsFeedGridLikeResponseListener implements Response.Listener {
    public final TripsFeedGridAdapter adapter;
    public final String action;
    public final int position;

    public TripsFeedGridLikeResponseListener(TripsFeedGridAdapter adapter,
                                             String action,
                                             int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            final boolean returnData = jsonObject.getBoolean("return");
            if (returnData) {
                // Only the exact action "like_trip" is treated as a like, and every other action
                // string unlikes.
                if (action.equals("like_trip")) {
                    // Here the flag is an int, 1 or 0, whereas the home and timeline listeners
                    // store the strings "1" and "0".
                    adapter.trips.get(position).setIsLikeCount(1);
                    // The count is text, so "7" becomes "8" on a like and "6" on an unlike. A
                    // count that is not numeric throws NumberFormatException, which is caught
                    // below, and the refresh is then skipped.
                    int i = Integer.parseInt(adapter.trips.get(position).getFligh_high_count());
                    i = i + 1;
                    adapter.trips.get(position).setFligh_high_count(i + "");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.trips.get(position).setIsLikeCount(0);
                    int i = Integer.parseInt(adapter.trips.get(position).getFligh_high_count());
                    i = i - 1;
                    adapter.trips.get(position).setFligh_high_count(i + "");
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
