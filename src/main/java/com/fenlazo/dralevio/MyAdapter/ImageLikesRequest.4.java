package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for image memory likes.
 */
public final class ImageLikesRequest extends StringRequest {
  public ImageLikesRequest(String url, ImageLikesResponseListener imageLikesResponseListener, ImageLikesErrorListener imageLikesErrorListener) {
    super(Request.Method.GET, url, imageLikesResponseListener, imageLikesErrorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> header = new HashMap<>();
    String auth = "Bearer ";
    header.put("Authorization", auth + MyApplication.sharedPreferences.getKey("apiToken"));
    return header;
  }
}
