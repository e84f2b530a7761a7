/*
 * Volley POST that likes one comment on a trip at a fixed endpoint, sending trip_id and comment_id
 * as form fields, with the JSON Accept and Authorization header setup shared by the other requests
 * here.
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

public final class TripCommentLikeRequest extends StringRequest {
  private final String commentId, tripId;

  /**
   * Only TripFeedCommentLikeListener and TripCommentErrorListener are accepted as callbacks; the
   * ids arrive as tripId then commentId, the reverse of the field declaration.
   */
  public TripCommentLikeRequest(TripFeedCommentLikeListener adapter, TripCommentErrorListener adapter2, String tripId, String commentId) {
    super(Method.POST, "https://www.travelapp.example/api/user/trip-comment-like", adapter, adapter2);
    this.tripId = tripId;
    this.commentId = commentId;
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
    ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), tripId, "", param, "trip_id"), commentId, "", param, "comment_id");
    return param;
  }
}
