/*
 * Builds an authenticated Volley POST to a URL supplied by the caller, with the comment text as
 * its only form field. CommentPostListener handles the reply and CommentErrorListener3 the
 * failure. Because the URL is a constructor argument, this class is not tied to one endpoint.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class PostCommentRequest
  extends StringRequest
{
  public final String comment;
  
  public PostCommentRequest(String url, CommentPostListener responseListener, CommentErrorListener3 errorListener, String comment)
  {
    // A POST, so the comment text goes in the form body.
    super(Request.Method.POST, url, responseListener, errorListener);
    this.comment = comment;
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
    // The text is sent as given. The map is created anew on each call.
    params.put("comment", this.comment);
    return params;
  }
}
