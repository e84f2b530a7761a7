/*
 * Builds an authenticated GET to the given URL. It pairs NewMuseFeedListener for the body with
 * MuseRefreshErrorListener, which also ends the swipe refresh on failure.
 */
package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UrlGetRequestWithHandlers extends StringRequest {
  public UrlGetRequestWithHandlers(
      String url, NewMuseFeedListener responseListener, MuseRefreshErrorListener errorListener) {
    super(Method.GET, url, responseListener, errorListener);
  }

  /** Adds the JSON accept header and the user's bearer token. */
  @Override
  public final Map<String, String> getHeaders() {
    // A fresh map per call carries the token currently stored under apiToken.
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
