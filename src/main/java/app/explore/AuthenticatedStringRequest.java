/*
 * Issues a Volley GET for a string body with a JSON Accept header and a bearer Authorization
 * header. The token is read from MyApplication's shared preferences each time headers are built,
 * so a token saved after construction is still used.
 */
package app.explore;

import explore.FamousTravellersErrorListener;
import explore.FamousTravellersResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {
   @Override
   public final Map<String, String> getHeaders() {
      Map<String, String> authentication = new HashMap();
      authentication.put("Accept", "application/json");
      authentication.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", null));
      return authentication;
   }

   /**
    * The method is fixed to GET; the two listeners receive the body or the error.
    */
   public AuthenticatedStringRequest(String url, FamousTravellersResponseListener listener, FamousTravellersErrorListener errorListener) {
      super(Request.Method.GET, url, listener, errorListener);
   }
}
