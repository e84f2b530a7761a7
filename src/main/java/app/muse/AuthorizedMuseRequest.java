/*
 * Builds an authorized Volley GET string request for a feed URL that sends JSON Accept and bearer
 * Authorization headers.
 */
package app.muse;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedMuseRequest extends StringRequest {

  /**
   * Takes the feed's success listener and MushViewErrorListener, so parsed results and failures
   * both reach the MuseViewActivity those listeners hold.
   */
  public AuthorizedMuseRequest(String url, MuseFeedResponseListener listener, MushViewErrorListener errorListener) {
    super(Request.Method.GET, url, listener, errorListener);
  }
  @Override
  public final Map<String, String> getHeaders() {
    HashMap<String, String> map = new HashMap<>();
    map.put("Accept", "application/json");
    StringBuilder builder = new StringBuilder("Bearer ");
    // appends the stored api token to the builder and puts it under "Authorization"
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
    return map;
  }
}
