/*
 * Builds an authenticated Volley POST with an int memory identifier and an action string as form
 * fields. Replies go to MemoryLikeResponseListener and failures to NewFriendFeedErrorListener. The
 * identifier is handed to ParamAppender with the memory_id key, and the action is sent unchanged.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest3
  extends StringRequest
{
  public final String action;
  public final int memoryId;
  
  public MemoryLikeRequest3(MemoryLikeResponseListener responseListener, NewFriendFeedErrorListener errorListener, int memoryId, String action)
  {
    // A POST, so getParams supplies the body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/memory-like-unlike", responseListener, errorListener);
    this.memoryId = memoryId;
    this.action = action;
  }
  
  @Override
  public final Map<String, String> getHeaders()
  {
    HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
    StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
    return headers;
  }
  
  @Override
  public final Map<String, String> getParams()
  {
    HashMap<String, String> params = new HashMap<>();
    ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", params, "memory_id");
    // The action is passed through as given. MemoryLikeResponseListener keeps its own action and
    // compares it with like_trip to decide which way to move the count.
    params.put("action", this.action);
    return params;
  }
}
