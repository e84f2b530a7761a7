/*
 * Builds an authenticated GET to the given URL for trending users, feeding
 * TrendingUsersResponseListener on success and TrendingVolleyErrorListener on failure.
 */
package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TrendingFeedGetRequest extends StringRequest {
  public TrendingFeedGetRequest(
      String url,
      TrendingUsersResponseListener responseListener,
      TrendingVolleyErrorListener errorListener) {
    super(Method.GET, url, responseListener, errorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    // The token is fetched from preferences each time Volley requests the headers.
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
