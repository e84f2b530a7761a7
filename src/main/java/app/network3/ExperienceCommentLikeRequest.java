/*
 * Volley POST that likes one comment on an experience at a fixed endpoint, with the same JSON
 * Accept and Authorization header setup as the other requests here; getParams builds the form body
 * from the two ids.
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

public final class ExperienceCommentLikeRequest extends StringRequest {
  private final String commentId, experienceId;

  /**
   * Arguments arrive as experienceId then commentId, the reverse of the field declaration;
   * swapping them at a call site sends each id under the other key.
   */
  public ExperienceCommentLikeRequest(ExperienceCommentLikeListener adapter, ExperienceCommentErrorListener3 adapter2, String experienceId, String commentId) {
    super(Method.POST, "https://www.travelapp.example/api/user/experience-comment-like", adapter, adapter2);
    this.experienceId = experienceId;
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
    ParamAppender.appendAndPut(ParamAppender.appendAndPut(new StringBuilder(), experienceId, "", param, "experience_id"), commentId, "", param, "comment_id");
    return param;
  }
}
