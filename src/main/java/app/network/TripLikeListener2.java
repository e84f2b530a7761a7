/*
 * Syncs one trip's like state with the server after a like or unlike succeeds. It sets the liked
 * flag and moves the numeric like count by one, then redraws the whole feed.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;

import org.json.JSONObject;

public final class TripLikeListener2 implements Response.Listener {
   public final TripsFeedAdapter feedAdapter;
   public final String action;
   public final int position;

   public TripLikeListener2(TripsFeedAdapter feedAdapter, String action, int position) {
      this.feedAdapter = feedAdapter;
      this.action = action;
      this.position = position;
   }

   public final void onResponse(Object o) {
      String str = (String)o;

      try {
         JSONObject jsonObject = new JSONObject(str);
         // Local state changes only on a true "return", so a rejected action leaves the feed
         // unchanged.
         if (jsonObject.getBoolean("return")) {
            // "like_trip" sets the flag to 1 and adds one, so 7 becomes 8. Any other action sets
            // the flag to 0 and subtracts one, so 7 becomes 6.
            if (this.action.equals("like_trip")) {
               this.feedAdapter.trips.get(this.position).setIsLikeCount(1);
               int likeCount = this.feedAdapter.trips.get(this.position).getFlyHighCount();
               this.feedAdapter.trips.get(this.position).setFlyHighCount(likeCount + 1);
               this.feedAdapter.notifyDataSetChanged();
            } else {
               this.feedAdapter.trips.get(this.position).setIsLikeCount(0);
               int likeCount = this.feedAdapter.trips.get(this.position).getFlyHighCount();
               this.feedAdapter.trips.get(this.position).setFlyHighCount(likeCount - 1);
               this.feedAdapter.notifyDataSetChanged();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
