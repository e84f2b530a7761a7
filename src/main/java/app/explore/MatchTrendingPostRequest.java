/*
 * Builds an authenticated POST for a match-trending result for a given country code and type.
 * MatchResponseListener gets the response body and MuseFragmentErrorListener gets any error.
 */
package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MatchTrendingPostRequest extends StringRequest {
  private final String countryCode;
  private final String type;

  public MatchTrendingPostRequest(
      MatchResponseListener responseListener,
      MuseFragmentErrorListener errorListener,
      String countryCode,
      String type) {

    super(
        Method.POST,
        "https://www.travelapp.example/api/user/match-trending",
        responseListener,
        errorListener);
    // Both values are stored for getParams, which Volley calls later when it builds the POST body.
    this.countryCode = countryCode;
    this.type = type;
  }

  /**
   * Creates the params of the match request
   *
   * @return map of country code and type
   */
  @Override
  public final Map<String, String> getParams() {
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("country_code", countryCode);
    paramMap.put("type", type);
    paramMap.toString();
    return paramMap;
  }

  @Override
  public final Map<String, String> getHeaders() {
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    // The bearer token comes from stored preferences each time the headers are built.
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
