/*
 * Closes the shared progress dialog and then reports the Volley error through
 * MyUtils.showVolleyError with the FriendFeedAdapter tag and the adapter's context.
 * AddFavouritePlaceRequest takes this class as its error listener.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UserOfferErrorListener
  implements Response.ErrorListener
{
  public final UserOfferAndCheckInAdapter adapter;
  
  public UserOfferErrorListener(UserOfferAndCheckInAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.dismisProgressDialog();
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.adapter.context);
  }
}
