/*
 * Builds an authenticated GET for friend data, handing the body to FriendsResponseListener and
 * errors to FriendsErrorListener.
 */
package app.explore;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendDataRequest extends StringRequest {
  public FriendDataRequest(
      FriendsResponseListener responseListener, FriendsErrorListener errorListener) {
    super(
        Method.GET,
        "https://www.travelapp.example/api/user/friend-data",
        responseListener,
        errorListener);
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Asks for JSON and adds the bearer token stored under apiToken, which is read each time the
    // headers are built.
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("Accept", "application/json");
    headerMap.put(
        "Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
    return headerMap;
  }
}
