/*
 * Reports a failed Volley request through MyUtils.showVolleyError with the CommentAdapter tag and
 * the adapter's context. Unlike CommentErrorListener3, it leaves the shared progress dialog as it
 * is.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryCommentErrorListener2
  implements Response.ErrorListener
{
  public final MemoryCommentAdapter adapter;
  
  public MemoryCommentErrorListener2(MemoryCommentAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
  }
}
