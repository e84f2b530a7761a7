/*
 * Applies a confirmed like or unlike to the adapter's own trips list, unlike the static list used
 * by TripTimeLineLikeResponseListener2. When "return" is true, it sets the row's like flag to 1 or
 * 0, moves its int count by one and redraws the whole list.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UnSpecifiedFeedAdapter;

import org.json.JSONObject;

public final class UnSpecifiedFeedLikeResponseListener implements Response.Listener<String> {
  public final UnSpecifiedFeedAdapter adapter;
  public final String likeAction;
  public final int position;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      if (new JSONObject(response).getBoolean("return")) {
        // Only the exact "like_trip" string likes; any other value, including null after an NPE is
        // caught, does not unlike but ends in the catch if null.
        if (this.likeAction.equals("like_trip")) {
          this.adapter.trips.get(this.position).setIsLikeCount(1);
          int flyHighCount = this.adapter.trips.get(this.position).getFlyHighCount() + 1;
          this.adapter.trips.get(this.position).setFlyHighCount(flyHighCount);
          this.adapter.notifyDataSetChanged();
        } else {
          this.adapter.trips.get(this.position).setIsLikeCount(0);
          // A count of 4 becomes 3. A position past the list's end throws, and the catch leaves
          // the list unchanged.
          int flyHighCount2 = this.adapter.trips.get(this.position).getFlyHighCount() - 1;
          this.adapter.trips.get(this.position).setFlyHighCount(flyHighCount2);
          this.adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public UnSpecifiedFeedLikeResponseListener(UnSpecifiedFeedAdapter unSpecifiedFeedAdapter, String likeAction, int position) {
    this.adapter = unSpecifiedFeedAdapter;
    this.likeAction = likeAction;
    this.position = position;
  }
}
