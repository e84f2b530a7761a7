/*
 * Volley POST to a fixed hangout like endpoint sending a numeric hangout_id and an action string,
 * with Accept and Authorization headers built as in the comment requests. Any String listener and
 * ErrorListener may receive the outcome.
 */
package app.network3;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import params.ParamAppender;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;

public final class HangoutLikeRequest extends StringRequest {
  private final String action;
  private final int hangoutId;

  public HangoutLikeRequest(com.android.volley.Response.Listener<String> adapter, com.android.volley.Response.ErrorListener adapter2, int hangoutId, String action) {
    super(Method.POST, "https://www.travelapp.example/api/hangout/hangout-like-unlike", adapter, adapter2);
    this.hangoutId = hangoutId;
    this.action = action;
  }

  @Override
  public Map<String, String> getHeaders() {
    HashMap<String, String> params = HeaderMapFactory.createHeaderMap("Accept", "application/json");

    StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
    StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, params, "Authorization");
    return params;
  }

  @Override
  public Map<String, String> getParams() {
    HashMap<String, String> param = new HashMap<String, String>();
    // The int id goes to appendIntParam with a fresh builder, an empty string and the key
    // hangout_id, while action is put unchanged.
    ParamAppender.appendIntParam(new StringBuilder(), hangoutId, "", param, "hangout_id");
    param.put("action", action);
    return param;
  }
}
