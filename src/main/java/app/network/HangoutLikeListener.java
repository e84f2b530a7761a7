/*
 * Updates one hangout's like count after the server confirms a like or unlike. The count is stored
 * as text, so it is parsed, moved by one and written back, after which only that row is redrawn.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.HangoutAdapter;

import org.json.JSONObject;

public final class HangoutLikeListener implements Response.Listener {
   public final HangoutAdapter hangoutAdapter;
   public final String action;
   public final int position;

   public HangoutLikeListener(HangoutAdapter hangoutAdapter, String action, int position) {
      this.hangoutAdapter = hangoutAdapter;
      this.action = action;
      this.position = position;
   }

   public final void onResponse(Object o) {
      String str = (String)o;

      try {
         JSONObject jsonObject = new JSONObject(str);
         // Nothing changes when "return" is false, so the count shown only moves once the server
         // accepts the action.
         if (jsonObject.getBoolean("return")) {
            String likeCount;
            // Any action other than "like" is treated as an unlike. For example, a count of "5"
            // becomes "6" on like and "4" otherwise.
            if (this.action.equals("like")) {
               likeCount = this.hangoutAdapter.hangouts.get(this.position).getLike_count();
               // A non-numeric count throws NumberFormatException, which is caught below and
               // leaves the row as it was.
               int count = Integer.parseInt(likeCount) + 1;
               StringBuilder builder = new StringBuilder();
               this.hangoutAdapter.hangouts.get(this.position).setLike_count(builder.append(count).append("").toString());
            } else {
               likeCount = this.hangoutAdapter.hangouts.get(this.position).getLike_count();
               int count = Integer.parseInt(likeCount) - 1;
               StringBuilder builder = new StringBuilder();
               this.hangoutAdapter.hangouts.get(this.position).setLike_count(builder.append(count).append("").toString());
            }

            this.hangoutAdapter.notifyItemChanged(this.position);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
