/*
 * Reports a failed Volley request through MyUtils.showVolleyError with the FriendFeedAdapter tag
 * and the adapter's context. It does not touch the shared progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.MyExploreFiveAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyExploreErrorListener
  implements Response.ErrorListener
{
  public final MyExploreFiveAdapter adapter;
  
  public MyExploreErrorListener(MyExploreFiveAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
  }
}
