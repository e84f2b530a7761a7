/*
 * Serves as the error side of UrlGetRequestWithHandlers: it shows noDataTextView, passes the error
 * tagged MuseFragment to MyUtils.showVolleyError, and stops the swipe refresh indicator.
 */
package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseRefreshErrorListener implements Response.ErrorListener {
  private final NewMuseFragment fragment;

  public MuseRefreshErrorListener(NewMuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    fragment.noDataTextView.setVisibility(View.VISIBLE);
    MyUtils.showVolleyError(error, "MuseFragment", fragment.getActivity());
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
