package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TrendingNewsFeedAdapter;
import com.fenlazo.dralevio.Model.TripsDataModel;

import org.json.JSONObject;

/**
 * Updates the trending trip at position from the server's message, as TrendingMemoryLikeResponse
 * does for memories: "You disliked a trip." clears the like and lowers the fly-high count, "You
 * liked a trip." sets it and raises the count. The list is refreshed on any successful answer.
 */
public final class TripLikeSuccessListener implements Response.Listener<String> {
    public final TrendingNewsFeedAdapter adapter;
    public final int position;

    public TripLikeSuccessListener(TrendingNewsFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("return")) {
                TripsDataModel trip = adapter.trendingList.get(position).getTripData();
                if (obj.getString("message").equals("You disliked a trip.")) {
                    trip.setIsLikeCount(0);
                    trip.setFlyHighCount(trip.getFlyHighCount() - 1);
                } else if (obj.getString("message").equals("You liked a trip.")) {
                    trip.setIsLikeCount(1);
                    trip.setFlyHighCount(trip.getFlyHighCount() + 1);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
