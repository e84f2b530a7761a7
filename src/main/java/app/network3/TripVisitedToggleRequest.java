/*
 * Builds an authenticated Volley POST to the same address as TripVisitedRequest, with an int trip
 * identifier and an action string as form fields. Here BeenThereAckListener receives the reply and
 * FriendsFiveNewErrorListener the failure. The header helpers are given an Accept pair plus the
 * apiToken key with a "Bearer " prefix.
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

public final class TripVisitedToggleRequest
  extends StringRequest
{
  public final String action;
  public final int tripId;
  
  public TripVisitedToggleRequest(BeenThereAckListener responseListener, FriendsFiveNewErrorListener errorListener, int tripId, String action)
  {
    // A POST, so getParams supplies the form body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/trip-beenthere-notbeenthere", responseListener, errorListener);
    this.tripId = tripId;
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
    // ParamAppender.appendAndPut is given a fresh builder, the int tripId, an empty string, the
    // map and the trip_id key. The action is sent unchanged afterwards.
    ParamAppender.appendAndPut(new StringBuilder(), this.tripId, "", params, "trip_id");
    params.put("action", this.action);
    return params;
  }
}
