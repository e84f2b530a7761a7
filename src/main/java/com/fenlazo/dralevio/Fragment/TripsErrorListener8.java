/*
 * Handles a failed trip search by stopping the fragment's refresh spinner and passing the error,
 * the screen name and the fragment's activity to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripsErrorListener8 implements Response.ErrorListener {

    public TripsErrorListener8(SearchTripsFragment fragment) {
        this.fragment = fragment;
    }

    private final SearchTripsFragment fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "SearchTripsFragment", fragment.getActivity());
    }
}
