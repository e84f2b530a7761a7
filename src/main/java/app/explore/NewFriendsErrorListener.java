/*
 * On an error of the check-in list request, hides the fragment's loading view and stops the swipe
 * refresh. It shows no message, so the screen simply leaves its loading state.
 */
package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewFriendsFragment;

public final class NewFriendsErrorListener implements Response.ErrorListener {
  private final NewFriendsFragment fragment;

  public NewFriendsErrorListener(NewFriendsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    fragment.loadingView.setVisibility(View.GONE);
    fragment.swipeRefresh.setRefreshing(false);
  }
}
