/*
 * Builds an authenticated Volley POST that carries a memory identifier and a comment identifier as
 * form fields. Volley calls getHeaders and getParams when it sends the request, then passes the
 * result to MemoryCommentLikeListener or the failure to MemoryCommentErrorListener2.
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

public final class MemoryCommentLikeRequest
  extends StringRequest
{
  public final String memoryId;
  public final String commentId;
  
  public MemoryCommentLikeRequest(MemoryCommentLikeListener responseListener, MemoryCommentErrorListener2 errorListener, String memoryId, String commentId)
  {
    // Because this is a POST, the map returned by getParams becomes the form-encoded body.
    super(Request.Method.POST, "https://www.travelfeed.example/api/user/memory-comment-like", responseListener, errorListener);
    this.memoryId = memoryId;
    this.commentId = commentId;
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
    // ParamAppender.appendAndPut is given a fresh builder, memoryId, an empty string, the map and
    // the memory_id key. The builder it returns then gets commentId and an empty string appended,
    // and that text is stored under comment_id.
    params.put("comment_id", ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", params, "memory_id").append(this.commentId).append("").toString());
    params.toString();
    return params;
  }
}
