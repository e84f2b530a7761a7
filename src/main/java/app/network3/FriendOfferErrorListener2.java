/*
 * Does the same as FriendCheckInErrorListener: it reports the Volley error with the
 * FriendFeedAdapter tag and the adapter's context, then closes the shared progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.FriendOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendOfferErrorListener2
  implements Response.ErrorListener
{
  public final FriendOfferAndCheckInAdapter adapter;
  
  public FriendOfferErrorListener2(FriendOfferAndCheckInAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
    MyUtils.dismisProgressDialog();
  }
}
