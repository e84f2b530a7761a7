/*
 * Reports a failed Volley request through MyUtils.showVolleyError with the FriendFeedAdapter tag
 * and the adapter's context. It does not close the shared progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewFriendFeedTwoAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class NewFriendFeedErrorListener
  implements Response.ErrorListener
{
  public final NewFriendFeedTwoAdapter adapter;
  
  public NewFriendFeedErrorListener(NewFriendFeedTwoAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
  }
}
