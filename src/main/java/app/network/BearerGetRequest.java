/*
 * Sends a GET to a caller-given URL, carrying only the stored-token authorization header; unlike
 * its sibling requests, it adds no Accept entry. Replies go to the customize-plan delete and error
 * listeners.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.HashMap;
import java.util.Map;

public final class BearerGetRequest extends StringRequest {
  @Override // com.android.volley.Request
  public final Map<String, String> getHeaders() {
    // Starts empty, so the entry putStoredHeader adds is the only header sent.
    HashMap hashMap = new HashMap();
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, hashMap, "Authorization");
    return hashMap;
  }

  public BearerGetRequest(String url, CustomizePlanDeleteResponseListener customizePlanDeleteResponseListener, CustomizePlanErrorListener customizePlanErrorListener) {
    super(Request.Method.GET, url, customizePlanDeleteResponseListener, customizePlanErrorListener);
  }
}
