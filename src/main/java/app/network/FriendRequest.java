/*
 * Posts a friend request for one user through Volley, sending the friend id as a form field along
 * with a bearer Authorization header. This request sets no Accept header, and responses go to the
 * friend request listeners.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendRequest extends StringRequest {
   public final String friendId;

   public FriendRequest(FriendRequestListener listener, FriendRequestErrorListener errorListener, String friendId) {
      super(Method.POST, "https://www.backend.example/api/user/send-friend-request", listener, errorListener);
      this.friendId = friendId;
   }

   public Map getParams() {
      HashMap params = new HashMap();
      params.put("friend_id", this.friendId);
      return params;
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      StringBuilder builder = new StringBuilder();
      // The token is read on each header build, so a token saved later is still used.
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }
}
