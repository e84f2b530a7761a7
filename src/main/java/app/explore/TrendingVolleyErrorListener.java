/*
 * Receives errors of the trending users feed request and passes them, tagged MyTrendingFragment,
 * with the fragment's activity to MyUtils.showVolleyError. No fragment field is touched.
 */
package app.explore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingVolleyErrorListener implements Response.ErrorListener {
  private final MyTrendingFragment fragment;

  public TrendingVolleyErrorListener(MyTrendingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MyTrendingFragment", fragment.getActivity());
  }
}
