/*
 * Sends an authenticated GET with Volley that adds only an Authorization bearer header built from
 * the saved API token. Unlike the sibling requests, it sends no Accept header.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {
   public AuthenticatedStringRequest(String url, HangoutRemoveResponseListener listener, HangoutErrorListener2 errorListener) {
      super(Method.GET,url, listener, errorListener);
   }

   public Map getHeaders() {
      Map headers = new HashMap();
      StringBuilder builder = new StringBuilder();
      // The token is looked up at send time, and if none is saved the preference default is
      // appended after the prefix.
      String token = MyApplication.sharedPreferences.getString("apiToken", "");
      headers.put("Authorization", builder.append("Bearer ").append(token).toString());
      return headers;
   }
}
