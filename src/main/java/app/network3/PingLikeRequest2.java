/*
 * Builds an authenticated Volley POST with an int ping identifier and an action string as form
 * fields. LikePingListener receives the reply and ExploreErrorListener the failure. Headers start
 * from an Accept pair, and StoredHeaderHelper is given the apiToken key and a "Bearer " prefix for
 * Authorization.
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

public final class PingLikeRequest2
  extends StringRequest
{
  public final String action;
  public final int pingId;
  
  public PingLikeRequest2(LikePingListener responseListener, ExploreErrorListener errorListener, int pingId, String action)
  {
    // getParams becomes the form-encoded body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/ping-like-unlike", responseListener, errorListener);
    this.pingId = pingId;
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
    // ParamAppender.appendAndPut is given a fresh builder, the int pingId, an empty string, the
    // map and the ping_id key. The action is put afterwards under its own key.
    ParamAppender.appendAndPut(new StringBuilder(), this.pingId, "", params, "ping_id");
    params.put("action", this.action);
    return params;
  }
}
