/*
 * On any friend data request error, whatever its cause, puts a no-data message in the fragment's
 * noDataText and makes it visible.
 */
package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.NewsFeed.FriendsFragment;

public final class FriendsErrorListener implements Response.ErrorListener {
  private final FriendsFragment fragment;

  public FriendsErrorListener(FriendsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    fragment.noDataText.setText("No data found");
    fragment.noDataText.setVisibility(View.VISIBLE);
  }
}
