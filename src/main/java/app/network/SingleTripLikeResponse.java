/*
 * Applies a successful trip like or unlike to one item of the single-trips feed: it sets the liked
 * flag to 1 or 0, moves the like count by one and refreshes the adapter. A reply with "return"
 * false changes nothing, and JSON errors or a bad position are caught and printed.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SingleTripsFeedAdapter;

import org.json.JSONObject;

public final class SingleTripLikeResponse implements Response.Listener<String>{
	public final SingleTripsFeedAdapter adapter;
	public final String action;
	public final int position;
    public SingleTripLikeResponse(SingleTripsFeedAdapter adapter,String action,int position) {
    	this.adapter=adapter;
		this.action=action;
		this.position=position;
	}
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("return")) {
                // Only "like_trip" adds one. Every other action subtracts one, so 12 becomes 11.
                if (action.equals("like_trip")) {
					adapter.trips.get(position).setIsLikeCount(1);
					int likeCount=adapter.trips.get(position).getFlyHighCount();
					likeCount += 1;
					adapter.trips.get(position).setFlyHighCount(likeCount);
					adapter.notifyDataSetChanged();
                } else {
					adapter.trips.get(position).setIsLikeCount(0);
					int isLiked=adapter.trips.get(position).getFlyHighCount();
					isLiked -= 1;
					adapter.trips.get(position).setFlyHighCount(isLiked);
					adapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
