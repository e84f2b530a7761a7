/*
 * Posts a comment text as the single "comment" form field, with JSON accepted and a bearer header
 * from the stored "apiToken". The caller builds the URL, and the reply and failure go to the
 * listeners it passes in.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class SouvenirCommentEditRequest extends StringRequest {
  public final String comment;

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
    // Sent exactly as received; SouvenirCommentEditClickListener trims it before building this
    // request.
    hashMap.put("comment", this.comment);
    return hashMap;
  }

  public SouvenirCommentEditRequest(String url, CommentUpdateResponseListener listener, SouvenirCommentErrorListener errorListener, String comment) {
    // The URL alone decides which comment is edited.
    super(Request.Method.POST, url, listener, errorListener);
    this.comment = comment;
  }
}
