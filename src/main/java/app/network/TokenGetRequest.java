/*
 * Fetches a caller-given URL by GET, with JSON accepted and a bearer header from the stored
 * "apiToken". The reply goes to TripsFeedResponseListener and failures to MyFriendsErrorListener.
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

public final class TokenGetRequest extends StringRequest {
  @Override // com.android.volley.Request
  public final Map<String, String> getHeaders() {
    // putStoredHeader runs each time Volley asks for headers, which is at send time, not when the
    // request is built.
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }

  public TokenGetRequest(String url, TripsFeedResponseListener tripsFeedResponseListener, MyFriendsErrorListener myFriendsErrorListener) {
    // A GET, so no body is sent.
    super(Request.Method.GET, url, tripsFeedResponseListener, myFriendsErrorListener);
  }
}
