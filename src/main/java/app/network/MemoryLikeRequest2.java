/*
 * Posts a like or unlike for one memory, sending the memory id and an action string as form
 * fields, with JSON accepted and a bearer header from the stored "apiToken". Replies go to the
 * trip-timeline like and error listeners.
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

public final class MemoryLikeRequest2 extends StringRequest {
  public final int memoryId;
  public final String action;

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
    // "memory_id" key. Form fields are strings, so the int id must be turned into text before it
    // is sent.
    ParamAppender.appendIntParam(new StringBuilder(), this.memoryId, "", hashMap, "memory_id");
    hashMap.put("action", this.action);
    return hashMap;
  }

  public MemoryLikeRequest2(TripTimeLineLikeResponseListener tripTimeLineLikeResponseListener, TripTimeLineErrorListener tripTimeLineErrorListener, int memoryId, String action) {
    // The endpoint is fixed here rather than passed in by the caller.
    super(Request.Method.POST, "https://www.backend.example/api/user/memory-like-unlike", tripTimeLineLikeResponseListener, tripTimeLineErrorListener);
    this.memoryId = memoryId;
    this.action = action;
  }
}
