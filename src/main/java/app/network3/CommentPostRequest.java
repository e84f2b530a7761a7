/*
 * Volley POST carrying one comment to the URL the caller supplies. When Volley sends it,
 * getHeaders builds an Accept header for JSON and passes a "Bearer " builder, the "apiToken"
 * preference key, the map and the header name "Authorization" to StoredHeaderHelper. getParams
 * sends the text as the single form field "comment".
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;

public final class CommentPostRequest extends StringRequest {
  private final String comment;

  public CommentPostRequest(String url, Response.Listener<String> adapter, CommentErrorListener adapter2, String comment) {
    super(Method.POST, url, adapter, adapter2);
    this.comment = comment;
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
    param.put("comment", comment);
    return param;
  }
}
