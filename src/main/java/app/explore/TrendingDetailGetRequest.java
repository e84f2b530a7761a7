/*
 * Builds an authenticated GET to a URL the caller supplies. TrendingResponse receives the body and
 * TrendingErrorListener receives any error.
 */
package app.explore;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TrendingDetailGetRequest extends StringRequest {
  public TrendingDetailGetRequest(
      String getTrendings, TrendingResponse responseListener, TrendingErrorListener errorListener) {
    // An authenticated GET to the given URL.
    super(Request.Method.GET, getTrendings, responseListener, errorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Asks for JSON and adds the bearer token stored under apiToken, which is read whenever Volley
    // builds the headers.
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
