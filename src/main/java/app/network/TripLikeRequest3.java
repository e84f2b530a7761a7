/*
 * Posts a like or unlike for one trip, sending trip_id and an action string as form fields, with
 * JSON accepted and a bearer header from the stored "apiToken". Failures go to
 * HomeExpandErrorListener3, which only shows the error.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeRequest3 extends StringRequest {
  public final String action;
  public final int tripId;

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
    // ParamAppender is handed a fresh builder, the int id, an empty string, this map and the
    // "trip_id" key. The id must become text because form fields are strings.
    ParamAppender.appendIntParam(new StringBuilder(), this.tripId, "", hashMap, "trip_id");
    hashMap.put("action", this.action);
    hashMap.toString();
    return hashMap;
  }

  public TripLikeRequest3(HomeExpandLikeResponseListener homeExpandLikeResponseListener, HomeExpandErrorListener3 homeExpandErrorListener3, int tripId, String action) {
    // Replies go to HomeExpandLikeResponseListener.
    super(Request.Method.POST, "https://www.backend.example/api/user/trip-like-unlike", homeExpandLikeResponseListener, homeExpandErrorListener3);
    this.tripId = tripId;
    this.action = action;
  }
}
