/*
 * Updates one trip in the friend-trips feed after a like or unlike call succeeds; the server's
 * message text decides whether the trip is marked liked with its fly-high count raised, or
 * unmarked with the count lowered.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.FriendTripsFeedAdapter;

import org.json.JSONObject;

public final class FriendTripsResponseListener implements Response.Listener {
    public final FriendTripsFeedAdapter adapter;
    public final int position;

    public FriendTripsResponseListener(FriendTripsFeedAdapter friendTripsFeedAdapter, int i) {
        adapter = friendTripsFeedAdapter;
        position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject responseObj = new JSONObject(responseString);

            if (responseObj.getBoolean("return")) {
                // Only these two exact messages change the trip, and any other message with
                // "return" true still triggers a redraw. Example: a like with a count of 4 sets
                // the flag to 1 and the count to 5.
                if (responseObj.getString("message").equals("You disliked a trip.")) {
                    adapter.trips.get(position).setIsLikeCount(0);
                    adapter.trips.get(position).setFlyHighCount(adapter.trips.get(position).getFlyHighCount() - 1);
                } else if (responseObj.getString("message").equals("You liked a trip.")) {
                    adapter.trips.get(position).setIsLikeCount(1);
                    adapter.trips.get(position).setFlyHighCount(adapter.trips.get(position).getFlyHighCount() + 1);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
