/*
 * Shows the Volley error via MyUtils under the "SearchPlacesAdapter" tag with the adapter's
 * context; AddFavouritePlaceRequest2 failures come here too. Nothing else is changed.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchPlacesAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchPlacesErrorListener implements Response.ErrorListener {
  public final SearchPlacesAdapter adapter;

  @Override // com.android.volley.Response.ErrorListener
  public final void onErrorResponse(VolleyError error) {
    MyUtils.showVolleyError(error, "SearchPlacesAdapter", this.adapter.context);
  }

  public SearchPlacesErrorListener(SearchPlacesAdapter searchPlacesAdapter) {
    this.adapter = searchPlacesAdapter;
  }
}
