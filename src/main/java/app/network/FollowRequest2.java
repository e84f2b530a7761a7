/*
 * Posts a follow action for one user to the backend via Volley, with the friend id as the only
 * form field and the saved API token as a bearer header. The response is handled by the suggestion
 * response listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FollowRequest2 extends StringRequest {
   public final String friendId;

   public FollowRequest2(SuggestFollowerResponseListener listener, FollowErrorListener2 errorListener, String friendId) {
      super(Method.POST, "https://www.backend.example/api/user/follow-v3", listener, errorListener);
      this.friendId = friendId;
   }

   public Map getParams() {
      HashMap params = new HashMap();
      // The id is sent exactly as stored at construction, under the "friend_id" field.
      params.put("friend_id", this.friendId);
      return params;
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      header.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      // The header map is rebuilt on every call from shared preferences, so the current token is
      // used.
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }
}
