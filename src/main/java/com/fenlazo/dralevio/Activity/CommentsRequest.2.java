package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * A GET that asks for JSON and sends the stored "apiToken" as a Bearer token. Volley calls
 * getHeaders at send time, so the latest stored token is used.
 */
public final class CommentsRequest extends StringRequest {
   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      headers.put("Accept", "application/json");
      StringBuilder builder = new StringBuilder("Bearer ");
      builder.append(MyApplication.sharedPreferences.getString("apiToken", ""));
      headers.put("Authorization", builder.toString());

      return headers;
   }

   public CommentsRequest(String url, CommentsResponseListener listener, CommentsErrorListener errorListener) {
      // 0 is Request.Method.GET.
      super(0, url, listener, errorListener);
   }
}
