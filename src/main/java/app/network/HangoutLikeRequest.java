/*
 * Posts a hangout like or unlike through Volley, sending the numeric hangout id and the action
 * string as form fields with JSON Accept and bearer token headers. The matching listener and error
 * listener are supplied by the caller.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutLikeRequest extends StringRequest {
   public final int hangoutId;
   public final String action;

   public HangoutLikeRequest(TripLikeCountListener listener, HomeExpandErrorListener5 errorListener, int hangoutId, String action) {
      super(Method.POST,"https://www.backend.example/api/hangout/hangout-like-unlike", listener, errorListener);
      this.hangoutId = hangoutId;
      this.action = action;
   }

   public Map getParams() {
      Map params = new HashMap();
      StringBuilder builder = new StringBuilder();
      // The int id is turned into text because Volley form parameters are strings; for example, 42
      // becomes "42".
      params.put("hangout_id", builder.append(this.hangoutId).append("").toString());
      params.put("action", this.action);
      return params;
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      header.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      // The token is read at send time from shared preferences rather than captured at
      // construction.
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }
}
