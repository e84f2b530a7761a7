/*
 * On a failed search request, stops the fragment's refresh spinner and passes the error to
 * MyUtils.showVolleyError with a fixed tag.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PlacesErrorListener implements Response.ErrorListener {
    private final CultureFoodsFragment fragment;

    public PlacesErrorListener(CultureFoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(volleyError, "CountryPlacesTabFragment", fragment.getContext());
    }
}
