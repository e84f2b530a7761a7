/*
 * On a failed trips-feed grid request, shows the Volley error via MyUtils under the
 * "TripsFeedGridAdapter" tag with the adapter's context. No dialog is dismissed and the list is
 * not changed.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripsFeedGridAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsFeedGridErrorListener implements Response.ErrorListener {
  public final TripsFeedGridAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "TripsFeedGridAdapter", this.adapter.context);
  }

  public TripsFeedGridErrorListener(TripsFeedGridAdapter tripsFeedGridAdapter) {
    this.adapter = tripsFeedGridAdapter;
  }
}
