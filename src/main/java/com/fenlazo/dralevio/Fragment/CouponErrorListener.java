/*
 * Volley error callback for the coupon search. It stops the swipe-refresh spinner of its
 * SearchDealsFragment, then passes the error and the fragment's context to MyUtils.showVolleyError
 * under a fixed tag.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CouponErrorListener implements Response.ErrorListener {
    private final SearchDealsFragment fragment;

    public CouponErrorListener(SearchDealsFragment countryPlacesFragment) {
        fragment = countryPlacesFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.refreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CountryPlacesTabFragment", fragment.getContext());
    }
}
