/*
 * Sends an authenticated GET with Volley whose headers request JSON and attach a bearer token. The
 * response string goes to the given listener and failures go to the given error listener.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedJsonGetRequest extends StringRequest {
   public AuthenticatedJsonGetRequest(String url, MuseLoadListener listener, ProgressDismissErrorListener errorListener) {
      super(Method.GET,url, listener, errorListener);
   }

   public Map getHeaders() {
      HashMap header = new HashMap();
      header.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder();
      // The token is read when Volley builds the request, not at construction, so the one current
      // at send time is used.
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      header.put("Authorization", builder.append("Bearer ").append(token).toString());
      return header;
   }
}
