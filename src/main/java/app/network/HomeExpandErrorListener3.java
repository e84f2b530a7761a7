/*
 * Used as TripLikeRequest3's error listener. It only shows the Volley error under the
 * "HomeExpandAdapter" tag with the adapter's context; no progress dialog is dismissed here.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.HomeExpandAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HomeExpandErrorListener3 implements Response.ErrorListener {
  public final HomeExpandAdapter adapter;

  public HomeExpandErrorListener3(HomeExpandAdapter homeExpandAdapter) {
    this.adapter = homeExpandAdapter;
  }

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "HomeExpandAdapter", this.adapter.context);
  }
}
