/*
 * On a failed request from UnSpecifiedFeedAdapter, shows the Volley error via MyUtils with the
 * adapter's context. It uses the "TripsFeedAdapter" tag, not its own class name, and nothing else
 * changes.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.UnSpecifiedFeedAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UnSpecifiedFeedErrorListener implements Response.ErrorListener {
  public final UnSpecifiedFeedAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "TripsFeedAdapter", this.adapter.context);
  }

  public UnSpecifiedFeedErrorListener(UnSpecifiedFeedAdapter unSpecifiedFeedAdapter) {
    this.adapter = unSpecifiedFeedAdapter;
  }
}
