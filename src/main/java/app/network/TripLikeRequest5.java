/*
 * Posts a trip like or unlike to the backend through Volley, with the trip id and action as form
 * fields and both JSON Accept and bearer token headers. Replies go to the trip like listener and
 * its error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest5 extends StringRequest {
   public final int tripId;
   public final String action;

   public TripLikeRequest5(TripLikeListener2 listener, TripLikeErrorListener errorListener, int tripId, String action) {
      super(Method.POST, "https://www.backend.example/api/user/trip-like-unlike", listener, errorListener);
      this.tripId = tripId;
      this.action = action;
   }

   public Map getParams() {
      Map params = new HashMap();
      StringBuilder builder = new StringBuilder();
      // The int id is turned into a string for the form body; for example, 15 becomes "15".
      params.put("trip_id", builder.append(this.tripId).append("").toString());
      params.put("action", this.action);
      return params;
   }

   public Map getHeaders() {
      HashMap h = new HashMap();
      h.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      h.put("Authorization", builder.append("Bearer ").append(token).toString());
      return h;
   }
}
