package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.n_2;
import androidx.viewpager2.adapter.a_2;

/**
 * GET request that attaches an Authorization header built from "Bearer " and the stored "apiToken"
 * preference.
 */
public final class AuthStringRequest extends StringRequest {
  public AuthStringRequest(
      String url, UserListResponseListener listener, UserListErrorListener errorListener) {
    super(Method.GET, url, listener, errorListener);
  }

  @Override
  public Map<String, String> getHeaders() {
    // A new map is built on every call, so no header map is shared between calls.
    HashMap<String, String> headers = new HashMap<>();
    StringBuilder builder = n_2.b("Bearer ");
    a_2.b(
        MyApplication.sharedPreferences,
        "apiToken",
        builder,
        headers,
        "Authorization");
    return headers;
  }
}
