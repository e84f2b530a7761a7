/*
 * Handles a failed request by closing the shared progress dialog and then passing the Volley
 * error, the CommentAdapter tag and the adapter's context to MyUtils.showVolleyError.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentErrorListener3
  implements Response.ErrorListener
{
  public final ExperienceCommentAdapter adapter;
  
  public CommentErrorListener3(ExperienceCommentAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.dismisProgressDialog();
    MyUtils.showVolleyError(error, "CommentAdapter", this.adapter.context);
  }
}
