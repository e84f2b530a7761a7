/*
 * Passes any error of a muse request to MyUtils.showVolleyError, with the tag MuseFragment and the
 * fragment's activity. No fragment state is changed.
 */
package app.explore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

/** Shows the volley error of a muse request */
public final class MuseErrorListener implements Response.ErrorListener {
  private final NewMuseFragment fragment;

  public MuseErrorListener(NewMuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "MuseFragment", fragment.getActivity());
  }
}
