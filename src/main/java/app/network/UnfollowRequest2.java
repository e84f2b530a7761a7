/*
 * A Volley POST to the unfollow-v3 endpoint that sends one form field, "friend_id". It asks for
 * JSON and carries an Authorization value built from the "Bearer " prefix and the stored
 * "apiToken" preference. Replies go to SearchTravellerResponseListener and failures to
 * SearchTravellerErrorListener.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class UnfollowRequest2 extends StringRequest {
 public UnfollowRequest2(SearchTravellerResponseListener responseListener, SearchTravellerErrorListener errorListener, String friendId) {
     super(Request.Method.POST, "https://www.wanderly.example/api/user/unfollow-v3", responseListener, errorListener);
     this.friendId = friendId;
  }

  public final String friendId;

  @Override
  public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
      StringBuilder bearerBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
      androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearerBuilder, headers, "Authorization");
      return headers; }

  @Override
  public final Map<String, String> getParams() {
      Map<String, String> params = new HashMap<>();
      // friendId is sent exactly as passed to the constructor; Volley form-encodes this map as the
      // POST body.
      params.put("friend_id", friendId);
      return params;
  }
}
