/*
 * On a failed timeline-grid request, shows the Volley error via MyUtils under the
 * "TripTimeLineGridAdater" tag with the adapter's context. No dialog is dismissed and the list
 * isn't touched.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.TripTimeLineGridAdater;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripTimeLineErrorListener2 implements Response.ErrorListener {
  public final TripTimeLineGridAdater adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "TripTimeLineGridAdater", this.adapter.context);
  }

  public TripTimeLineErrorListener2(TripTimeLineGridAdater tripTimeLineGridAdater) {
    this.adapter = tripTimeLineGridAdater;
  }
}
