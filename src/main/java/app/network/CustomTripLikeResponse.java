/*
 * Applies a successful trip like or unlike to the custom-trip adapter's list: it sets the item's
 * liked flag, moves its like count by one, then refreshes the view. If "return" is false the list
 * is left as it is, and JSON errors are caught and printed.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.CustomTripAdapter;

import org.json.JSONObject;

public final class CustomTripLikeResponse implements Response.Listener<String>{
	public final CustomTripAdapter adapter;
	public final int position;
	public final String action;
    public CustomTripLikeResponse(CustomTripAdapter adapter,int position, String action) {
    	this.adapter=adapter;
		this.position=position;
		this.action=action;
	}
    @Override
    public final void onResponse(String response) {
    	adapter.trips.get(position).getFlyHighCount();
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("return")) {
                // Only "like_trip" adds one. Any other action subtracts one, so 7 becomes 6.
                if (action.equals("like_trip")) {
					adapter.trips.get(position).setIsLikeCount(1);
					int like=adapter.trips.get(position).getFlyHighCount()+1;
					adapter.trips.get(position).setFlyHighCount(like);
					adapter.notifyDataSetChanged();
                } else {
					adapter.trips.get(position).setIsLikeCount(0);
					int like=adapter.trips.get(position).getFlyHighCount()-1;
					adapter.trips.get(position).setFlyHighCount(like);
					adapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
