/*
 * Volley error callback for comment requests: it first dismisses the app-wide progress dialog
 * through MyUtils, then reports the error under the tag "CommentAdapter" using the adapter's
 * context.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener implements Response.ErrorListener {
  private final MemoryCommentAdapter adapter;

  public CommentErrorListener(MemoryCommentAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    MyUtils.dismisProgressDialog();
    MyUtils.showVolleyError(volleyError, "CommentAdapter", adapter.context);
  }
}
