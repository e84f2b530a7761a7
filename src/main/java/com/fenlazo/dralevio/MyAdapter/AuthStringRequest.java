/*
 * Volley string request sent as GET that adds a bearer Authorization header built from the stored
 * API token. Its two constructors differ only in which listener and error listener types they
 * accept.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Adapter.UserListErrorListener;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class AuthStringRequest extends StringRequest {
	/**
	 * Builds a new header map on each call, so token abc gives Authorization: Bearer abc. No other
	 * headers are added.
	 */
	public final Map<String, String> getHeaders() {
		Map<String, String> params = new HashMap<>();
		String key = "Authorization";
		StringBuilder builder = new StringBuilder();
		String value = builder.append("Bearer ").append(MyApplication.sharedPreferences.getKey("apiToken")).toString();
		params.put(key, value);
		return params;
	}

	public AuthStringRequest(String url, LikesResponseListener listener, LikesErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);

	}

  public AuthStringRequest(
      String url, UserListResponseListener listener, UserListErrorListener errorListener) {
    super(Method.GET, url, listener, errorListener);
  }
}
