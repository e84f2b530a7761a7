/*
 * Updates one trending memory after a like or unlike reply, choosing the change from the exact
 * server message rather than from the action that was sent.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TrendingNewsFeedAdapter;

import org.json.JSONObject;

public final class TrendingMemoryLikeResponse implements Response.Listener<String>{
	public final TrendingNewsFeedAdapter adapter;
	public final int position;
    public TrendingMemoryLikeResponse(TrendingNewsFeedAdapter adapter,int position) {
    	this.adapter=adapter;
		this.position=position;
	}
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("return")) {
                // A dislike message clears the liked flag and lowers the count, and a like message
                // sets the flag and raises the count, so 9 becomes 8 or 10. Any other message with
                // "return" true changes nothing but still refreshes the adapter.
                if (obj.getString("message").equals("You disliked a memory.")) {
					adapter.trendingList.get(position).getMemoryData().setIsLikedCount(0);
					adapter.trendingList.get(position).getMemoryData().setFlighHighCount(adapter.trendingList.get(position).getMemoryData().getFlighHighCount()-1);
                }else if (obj.getString("message").equals("You liked a memory.")) {
					adapter.trendingList.get(position).getMemoryData().setIsLikedCount(1);
					adapter.trendingList.get(position).getMemoryData().setFlighHighCount(adapter.trendingList.get(position).getMemoryData().getFlighHighCount()+1);
                }
				adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
