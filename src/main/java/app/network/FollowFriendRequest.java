/*
 * Posts a follow for one friend id as a form body, with JSON accepted and a bearer header from the
 * stored "apiToken". The reply goes to the traveller-search listeners. SuggestFollowRequest sends
 * the same body to the same endpoint but reports to the suggest-all listeners.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class FollowFriendRequest extends StringRequest {
  public final String friendId;

  @Override // com.android.volley.Request
  public final Map<String, String> getHeaders() {
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }

  @Override // com.android.volley.Request
  public final Map<String, String> getParams() {
    HashMap hashMap = new HashMap();
    // friend_id is the only body field, so an id of "42" goes out as friend_id=42.
    hashMap.put("friend_id", this.friendId);
    return hashMap;
  }

  public FollowFriendRequest(SearchTravellerResponseListener2 searchTravellerResponseListener, SearchTravellerErrorListener2 searchTravellerErrorListener, String friendId) {
    super(Request.Method.POST, "https://www.backend.example/api/user/follow-v3", searchTravellerResponseListener, searchTravellerErrorListener);
    this.friendId = friendId;
  }
}
