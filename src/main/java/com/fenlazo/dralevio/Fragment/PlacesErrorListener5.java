/*
 * Handles a failed search request for SearchThingsFragment. It stops the pull-to-refresh spinner,
 * then hands the error, a log tag and the fragment's context to a shared helper.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlacesErrorListener5 implements Response.ErrorListener {
    private final SearchThingsFragment fragment;

    public PlacesErrorListener5(SearchThingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", fragment.getContext());
    }
}
