/*
 * Reports a failed search-places request through MyUtils, tagged "SearchPlacesAdapter" and shown
 * in that adapter's context. The search results are left untouched.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Adapter.SearchPlacesAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchPlacesError implements Response.ErrorListener {
	public final SearchPlacesAdapter adapter;
	public SearchPlacesError(SearchPlacesAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
	public final void onErrorResponse(VolleyError e) {
		MyUtils.showVolleyError(e, "SearchPlacesAdapter", adapter.context);
	}

}
