/*
 * On a failed favourite-places request, first dismisses the progress dialog, then shows the Volley
 * error under the "CountriesGridAdapter" tag with the adapter's context.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.FavPlacesAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FavPlacesErrorListener implements Response.ErrorListener {
  public final FavPlacesAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.dismisProgressDialog();
    MyUtils.showVolleyError(error, "CountriesGridAdapter", this.adapter.context);
  }

  public FavPlacesErrorListener(FavPlacesAdapter favPlacesAdapter) {
    this.adapter = favPlacesAdapter;
  }
}
