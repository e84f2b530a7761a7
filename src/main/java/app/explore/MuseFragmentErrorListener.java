/*
 * Serves as the error side of MatchTrendingPostRequest: passes the error, tagged MuseFragment,
 * with the fragment's activity to MyUtils.showVolleyError, leaving fragment state untouched.
 */
package app.explore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseFragmentErrorListener implements Response.ErrorListener {
  private final NewMuseFragment fragment;

  public MuseFragmentErrorListener(NewMuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MuseFragment", fragment.getActivity());
  }
}
