/*
 * On a true "return" flag, updates the like state and count of the trip at the captured position
 * in the adapter's list to match the action that was sent, then refreshes the whole list.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripsFeedAllAddAdapter;

import org.json.JSONObject;

/**
 * Updates the like state and like count of a trip once the like/unlike request succeeds.
 */
public final class TripLikeResponseListener implements Response.Listener<String> {
    public final TripsFeedAllAddAdapter adapter;
    public final String action;
    public final int position;

    public TripLikeResponseListener(TripsFeedAllAddAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onResponse(String s) {
        // Any Exception, including one from a position no longer in the list, is caught and only
        // logged.
        try {
            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                // Only the exact string "like_trip" counts as a like, and any other action is
                // treated as an unlike. For example, a count of 5 becomes 6 for "like_trip" and 4
                // for anything else.
                if (action.equals("like_trip")) {
                    adapter.trips.get(position).setIsLikeCount(1);
                    adapter.trips.get(position).setFlyHighCount(adapter.trips.get(position).getFlyHighCount() + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.trips.get(position).setIsLikeCount(0);
                    adapter.trips.get(position).setFlyHighCount(adapter.trips.get(position).getFlyHighCount() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
