/*
 * GET string request that adds an Authorization bearer header built from the "apiToken"
 * preference. The map screen uses it for both the timeline pages and the custom-places request.
 * Headers are rebuilt on each call, so a newly saved token is picked up.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

public final class TimelineRequest extends StringRequest {
   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      StringBuilder builder = new StringBuilder("Bearer ");
      builder.append(MyApplication.sharedPreferences.getString("apiToken", ""));
      headers.put("Authorization", builder.toString());

      return headers;
   }

   public TimelineRequest(String request, Response.Listener<String> response, Response.ErrorListener error) {
      super(Request.Method.GET, request, response, error);
   }
}
