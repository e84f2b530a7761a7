/*
 * Reports a failed places fetch by passing the Volley error, a tag naming the fragment and the
 * fragment's current context to a shared helper.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlacesErrorListener implements Response.ErrorListener {
	public final CountryPlacesTabFragment fragment;

	@Override
	public final void onErrorResponse(VolleyError error) {
		MyUtils.showVolleyError(error, "CountryPlacesTabFragment", fragment.getContext());
	}

	public PlacesErrorListener(CountryPlacesTabFragment countryPlacesTabFragment) {
		this.fragment = countryPlacesTabFragment;
	}
}
