/*
 * Reports a failed Volley request through MyUtils.showVolleyError with the FriendFeedAdapter tag
 * and the trending adapter's context. It does not close the shared progress dialog.
 */
package app.network3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.MyAdapter.TrendingBlogerTravler;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingErrorListener2
  implements Response.ErrorListener
{
  public final TrendingBlogerTravler trendingAdapter;
  
  public TrendingErrorListener2(TrendingBlogerTravler trendingAdapter)
  {
    this.trendingAdapter = trendingAdapter;
  }
  
  @Override
  public final void onErrorResponse(VolleyError error)
  {
    MyUtils.showVolleyError(error, "FriendFeedAdapter", this.trendingAdapter.context);
  }
}
