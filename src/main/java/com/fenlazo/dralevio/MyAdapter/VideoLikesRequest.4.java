package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for video memory likes.
 */
public final class VideoLikesRequest extends StringRequest {
  public VideoLikesRequest(String url, VideoLikesResponseListener videoLikesResponseListener, VideoLikesErrorListener videoLikesErrorListener) {
    super(Request.Method.GET, url, videoLikesResponseListener, videoLikesErrorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> header = new HashMap<>();
    String auth = "Bearer ";
    header.put("Authorization", auth + MyApplication.sharedPreferences.getKey("apiToken"));
    return header;
  }
}
