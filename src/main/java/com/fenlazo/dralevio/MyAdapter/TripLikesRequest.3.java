package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for trip likes.
 */
public final class TripLikesRequest extends StringRequest {
  public TripLikesRequest(String url, TripLikesResponseListener tripLikesResponseListener, TripLikesErrorListener tripLikesErrorListener) {
    super(Request.Method.GET, url, tripLikesResponseListener, tripLikesErrorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> header = new HashMap<>();
    String auth = "Bearer ";
    header.put("Authorization", auth + MyApplication.sharedPreferences.getKey("apiToken"));
    return header;
  }
}
