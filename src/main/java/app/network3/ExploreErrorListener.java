/*
 * Volley error callback that reports the error under the tag "FriendFeedAdapter" in the
 * MyExploreFiveAdapter's context; unlike CommentErrorListener it dismisses no progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExploreErrorListener  implements Response.ErrorListener {
  private final MyExploreFiveAdapter adapter;

  public ExploreErrorListener(MyExploreFiveAdapter paramMyExploreFiveAdapter) {
    this.adapter = paramMyExploreFiveAdapter;
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError) {
    MyUtils.showVolleyError(paramVolleyError, "FriendFeedAdapter", this.adapter.context);
  }

}
