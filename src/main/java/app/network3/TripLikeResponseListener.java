/*
 * Volley success callback for a trip like or unlike: when the JSON "return" is true, it updates
 * the like flag and like count of the feed item at a fixed position and refreshes the whole
 * adapter. Any action other than "like_trip" counts as an unlike.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.FriendFeedAdapter;

import org.json.JSONObject;

public final class TripLikeResponseListener implements Response.Listener<String> {
  private final FriendFeedAdapter adapter;
  private final String action;
  private final int position;

  public TripLikeResponseListener(FriendFeedAdapter adapter, String action, int i) {
    this.adapter = adapter;
    this.action = action;
    this.position = i;
  }

  @Override
  public void onResponse(String response) {
    try {
      JSONObject jSONObject = new JSONObject(response);
      if (jSONObject.getBoolean("return")) {
        if (action.equals("like_trip")) {
          adapter.feedItems.get(position).getTripData().setIsLikeCount(1);
          // The count is kept as a string: "12" parses to 12 and is written back as "13". A count
          // that fails to parse throws after the flag is set, skipping notifyDataSetChanged.
          int parseInt = Integer.parseInt(adapter.feedItems.get(position).getTripData().getFligh_high_count()) + 1;
          adapter.feedItems.get(position).getTripData().setFligh_high_count("" + parseInt);
          adapter.notifyDataSetChanged();
        } else {
          adapter.feedItems.get(position).getTripData().setIsLikeCount(0);
          int parseInt2 = Integer.parseInt(adapter.feedItems.get(position).getTripData().getFligh_high_count()) - 1;
          adapter.feedItems.get(position).getTripData().setFligh_high_count("" + parseInt2);
          adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
