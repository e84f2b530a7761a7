/*
 * Handles a failed Places search request from Volley by turning off the fragment's refresh spinner
 * and passing the error, a log tag and the fragment's context to MyUtils.showVolleyError; places
 * and the adapter stay untouched.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a failed search and stops the refresh spinner.
 */
public final class PlacesErrorListener4 implements Response.ErrorListener{
    private final SearchPlacesFragmentNew fragment;

    public PlacesErrorListener4(SearchPlacesFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", fragment.getContext());
    }
}
