/*
 * On an error of the trending detail request, shows the fragment's noDataView, passes the error
 * tagged MyTrendingFragment to MyUtils.showVolleyError, and ends the swipe refresh.
 */
package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TrendingErrorListener implements Response.ErrorListener {
  private final MyTrendingFragment fragment;

  public TrendingErrorListener(MyTrendingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    fragment.noDataView.setVisibility(View.VISIBLE);
    MyUtils.showVolleyError(error, "MyTrendingFragment", fragment.getActivity());
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
