/*
 * GET request for the Culture list that returns the raw body as a String for
 * CultureResponseListener. Every call to getHeaders builds the headers fresh: JSON is accepted,
 * and the apiToken read from shared preferences is sent as a Bearer authorization.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

final public class CultureRequest extends StringRequest {

   @Override
   public Map<String, String> getHeaders() {

      HashMap<String, String> headers = new HashMap<>();
      headers.put("Accept", "application/json");
      String apiToken = MyApplication.sharedPreferences.getString("apiToken", "");
      // The token is read from preferences on each call, so a token changed after the request was
      // built is still picked up.
      headers.put("Authorization", new StringBuilder().append("Bearer ").append(apiToken).toString());
      return headers;
   }
   public CultureRequest(String url, CultureResponseListener mListener, CultureErrorListener mErrorListener) {
      super(Request.Method.GET, url, mListener, mErrorListener);
   }
}
