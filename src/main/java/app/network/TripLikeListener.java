/*
 * Updates one trip in the TripsFeed2 list after a like or unlike call reports "return" true; the
 * action given at construction, not the reply, decides whether the trip is marked liked with its
 * fly-high count raised, or unmarked with the count lowered.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripsFeed2Adapter;

import org.json.JSONObject;

public final class TripLikeListener implements Response.Listener {
    public final TripsFeed2Adapter adapter;
    public final String action;
    /**
     * This is an index into adapter.trips and must still point to the same trip when the reply
     * comes back.
     */
    public final int position;

    public TripLikeListener(TripsFeed2Adapter tripsFeed2Adapter, String str, int i) {
        adapter = tripsFeed2Adapter;
        action = str;
        position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject responseObj = new JSONObject(responseString);
            if (responseObj.getBoolean("return")) {
                // Only "like_trip" counts as a like, and every other action unlikes. Example: a
                // count of 9 becomes 10 on a like and 8 on an unlike.
                if (action.equals("like_trip")) {
                    adapter.trips.get(position).setIsLikeCount(1);

                    int likeCountPlus = adapter.trips.get(position).getFlyHighCount() + 1;
                    adapter.trips.get(position).setFlyHighCount(likeCountPlus);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.trips.get(position).setIsLikeCount(0);

                    int likeCountMinus = adapter.trips.get(position).getFlyHighCount() - 1;
                    adapter.trips.get(position).setFlyHighCount(likeCountMinus);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
