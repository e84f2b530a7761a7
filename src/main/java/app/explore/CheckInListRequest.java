/*
 * Builds an authenticated POST for the check-in list, handing the response string to
 * NewFriendsResponseListener and failures to NewFriendsErrorListener.
 */
package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CheckInListRequest extends StringRequest {
  public CheckInListRequest(
      NewFriendsResponseListener responseListener, NewFriendsErrorListener errorListener) {
    super(
        Method.POST,
        "https://www.travelapp.example/api/user/check-in-list",
        responseListener,
        errorListener);
  }

  @Override
  public final Map<String, String> getParams() {
    // The parameters are fixed: coordinates 0.0, distance 100 and type checkIn, form-encoded into
    // the POST body by Volley.
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("latitude", "0.0");
    paramMap.put("longitude", "0.0");
    paramMap.put("distance", "100");
    paramMap.put("type", "checkIn");
    paramMap.toString();
    return paramMap;
  }

  @Override
  public final Map<String, String> getHeaders() {
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    // The token is read each time Volley asks for headers, not at construction.
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
