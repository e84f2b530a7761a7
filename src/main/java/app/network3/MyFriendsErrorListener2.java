/*
 * Reports a failed Volley request through MyUtils.showVolleyError with the FriendFeedAdapter tag
 * and the adapter's context. It leaves the shared progress dialog as it is.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyFriendsErrorListener2
  implements Response.ErrorListener
{
  public final NewMyFriendsFiveAdapter adapter;
  
  public MyFriendsErrorListener2(NewMyFriendsFiveAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
  }
}
