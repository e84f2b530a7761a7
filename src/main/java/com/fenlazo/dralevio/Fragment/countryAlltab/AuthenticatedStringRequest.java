/*
 * A GET StringRequest whose headers ask for JSON and carry a bearer token from the app's shared
 * preferences under "apiToken". The trips tab fragment builds one with its trips listeners and
 * queues it.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {
  @Override
  public final Map<String, String> getHeaders() {
     HashMap<String, String> headers = new HashMap<>();
     headers.put("Accept", "application/json");
     StringBuilder builder = (new StringBuilder()).append("Bearer ");
     SharedPreferences preferences = MyApplication.sharedPreferences;
     // The token is read each time Volley asks for headers, so the request uses the token stored
     // when it is sent, not when it was built.
     String token = preferences.getString("apiToken", "");
     String authorization = builder.append(token).toString();
     headers.put("Authorization", authorization);
     return headers;
  }

  /**
   * The method is always GET, and the listeners receive either the body string or the Volley
   * error.
   */
  public AuthenticatedStringRequest(String url, TripsResponseListener listener, TripsErrorListener errorListener) {
     super(Request.Method.GET, url, listener, errorListener);
  }

}
