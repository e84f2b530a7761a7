/*
 * Volley error callback for the food search request that SearchFoodsFragment.CountryPlaces sends;
 * it works through the fragment's public swipeRefreshLayout field and the fragment's context.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports request failures and stops the refresh spinner.
 */
public final class FoodsErrorListener implements Response.ErrorListener {
    public final SearchFoodsFragment fragment;

    public FoodsErrorListener(SearchFoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        // MyUtils.showVolleyError receives the error, a fixed tag string and the fragment's
        // current context.
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", fragment.getContext());
    }
}
